package com.albevan.copilot.core.commons.localisation;

/**
 * Each constant carries the lowercase name used by valueFromCustomName, not the constant name.
 */
public enum SystemOfMeasurement {
    IMPERIAL("imperial"),
    METRIC("metric"),
    ;

    private final String _name;

    SystemOfMeasurement(String name) {
        _name = name;
    }

    /**
     * @param customName
     * @return the unit type corresponding to the given name
     */
    public static SystemOfMeasurement valueFromCustomName(String customName) {
        // Matching is exact and case-sensitive: "metric" matches, "METRIC" does not. A null name
        // matches nothing and throws.
        for (SystemOfMeasurement type : SystemOfMeasurement.values()) {
            if (type.getName().equals(customName)) {
                return type;
            }
        }

        throw new IllegalArgumentException(String.format("Unit type %s is invalid", customName));
    }

    /**
     * @return the name of the current unit type
     */
    public String getName() {
        return _name;
    }
}
