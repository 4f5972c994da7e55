// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.userinteraction.inputvalidation;

/**
 * A class with its own range validators here; in the URCap API this factory is an interface.
 */
public class InputValidationFactory {
    public InputValidator<Integer> createIntegerRangeValidator(int min, int max) {
        return new RangeValidator<Integer>(min, max);
    }

    public InputValidator<Double> createDoubleRangeValidator(double min, double max) {
        return new RangeValidator<Double>(min, max);
    }

    private static class RangeValidator<T extends Number> implements InputValidator<T> {
        private final T _min;
        private final T _max;

        RangeValidator(T min, T max) {
            _min = min;
            _max = max;
        }

        @Override
        public boolean isValid(T value) {
            return value.doubleValue() >= _min.doubleValue() && value.doubleValue() <= _max.doubleValue();
        }

        @Override
        public String getMessage(T value) {
            return "Value must be between " + _min + " and " + _max;
        }
    }
}
