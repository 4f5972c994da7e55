/*
 * Maps each offset type to its display name from OffsetTypeModel and to the integer that toInt
 * returns.
 */
package com.albevan.copilot.core.commons.features.offsetType.model;

public enum OffsetType {

    NONE (OffsetTypeModel.OFFSET_TYPE_NONE, 0),
    ACTUAL_POSE (OffsetTypeModel.OFFSET_TYPE_ACTUAL_POSE, 1),
    RELATIVE_TO_FEATURE (OffsetTypeModel.OFFSET_TYPE_RELATIVE_TO_FEATURE, 2),
    REMOTE_TCP (OffsetTypeModel.OFFSET_TYPE_REMOTE_TCP, 3);

    private final String _offsetTypeName;
    private final int _number;

    OffsetType(String offsetTypeName, int number) {
        _offsetTypeName = offsetTypeName;
        _number =number;
    }

    public int toInt() {
        return _number;
    }

    public String getOffsetTypeName() {
        return _offsetTypeName;
    }

    /**
     * Scans the values in order and falls back to NONE for an unknown or null name instead of
     * throwing. For example, "Remote TCP" gives REMOTE_TCP, while "remote tcp" gives NONE because
     * matching is case-sensitive.
     */
    public static OffsetType valueFromOffsetTypeName(String offsetTypeName) {
        for (OffsetType offsetType : OffsetType.values()) {
            if (offsetType.getOffsetTypeName().equals(offsetTypeName)) {
                return offsetType;
            }
        }
        return NONE;
    }

}
