// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.userinteraction.keyboard;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputFactory {
    private final List<Object> _createdInputs = new ArrayList<Object>();

    public KeyboardTextInput createStringKeyboardInput() {
        return keep(new KeyboardTextInput());
    }

    public KeyboardNumberInput<Integer> createIntegerKeypadInput() {
        return keep(new KeyboardNumberInput<Integer>());
    }

    public KeyboardNumberInput<Integer> createPositiveIntegerKeypadInput() {
        return keep(new KeyboardNumberInput<Integer>());
    }

    public KeyboardNumberInput<Double> createDoubleKeypadInput() {
        return keep(new KeyboardNumberInput<Double>());
    }

    public KeyboardNumberInput<Double> createPositiveDoubleKeypadInput() {
        return keep(new KeyboardNumberInput<Double>());
    }

    // Stand-in only: every input handed out, oldest first.
    public List<Object> getCreatedInputs() {
        return _createdInputs;
    }

    private <I> I keep(I input) {
        _createdInputs.add(input);
        return input;
    }
}
