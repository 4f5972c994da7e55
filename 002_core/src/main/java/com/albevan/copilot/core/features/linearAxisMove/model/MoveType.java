/*
 * Lists the three ways a linear axis move can get its target, mapping each to a string identifier
 * equal to its constant name.
 */
package com.albevan.copilot.core.features.linearAxisMove.model;

public enum MoveType {

    FIXED("FIXED"),
    RELATIVE("RELATIVE"),
    VARIABLE("VARIABLE");

    private final String _identifier;

    /**
     * Searches the constants in order; an unknown or null identifier throws
     * IllegalArgumentException instead of returning null.
     */
    public static MoveType fromIdentifier(String identifier) {
        for(MoveType moveType : MoveType.values()) {
            if (moveType.getIdentifier().equals(identifier)) {
                return moveType;
            }
        }
        throw new IllegalArgumentException("Unknown move type : " + identifier);
    }

    MoveType(String identifier) {
        _identifier = identifier;
    }

    public String getIdentifier() {
        return _identifier;
    }
}
