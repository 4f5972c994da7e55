// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.io;

/**
 * A plain class here, built from constructor arguments; in the URCap API, IO is an interface.
 */
public class IO {
    public enum InterfaceType { UR_STANDARD, OTHER }

    private final String _defaultName;
    private final String _name;
    private final String _valueStr;
    private final InterfaceType _interfaceType;
    final boolean _digital;
    final boolean _input;
    final boolean _tool;

    public IO(String defaultName, String name, String valueStr, InterfaceType interfaceType, boolean digital, boolean input, boolean tool) {
        _defaultName = defaultName;
        _name = name;
        _valueStr = valueStr;
        _interfaceType = interfaceType;
        _digital = digital;
        _input = input;
        _tool = tool;
    }

    public String getDefaultName() {
        return _defaultName;
    }

    public String getName() {
        return _name;
    }

    public String getValueStr() {
        return _valueStr;
    }

    public InterfaceType getInterfaceType() {
        return _interfaceType;
    }
}
