/*
 * Combines a range check with a limit on decimal digits, so a value must pass both, and reports
 * which of the two rules failed.
 */
package com.albevan.gui.ur.keyboard.validator;

import java.math.BigDecimal;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

/**
 * Accepts a value that its range validator accepts and that has at most precision digits after the
 * decimal point.
 */
public class DoubleRangePrecisionValidator implements InputValidator<Double> {

	private final InputValidator<Double> _rangeValidator;
	private final int _precision;

	public DoubleRangePrecisionValidator(InputValidator<Double> rangeValidator, int precision) {
		this._rangeValidator = rangeValidator;
		this._precision = precision;
	}

	@Override
	public boolean isValid(Double value) {
		return _rangeValidator.isValid(value) && hasPrecision(value);
	}

	@Override
	public String getMessage(Double value) {
		// Range failures come first with the range validator's own message; the precision message
		// appears only for in-range values.
		if (!_rangeValidator.isValid(value)) {
			return _rangeValidator.getMessage(value);
		}
		return "At most " + _precision + " digits after the decimal point";
	}

	private boolean hasPrecision(Double value) {
		// Trailing zeros are stripped before the scale is read. For example, 3.250 has scale 2 and
		// passes precision 2, while 3.255 has scale 3 and is refused.
		return BigDecimal.valueOf(value).stripTrailingZeros().scale() <= _precision;
	}
}
