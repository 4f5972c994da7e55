/*
 * Fixed set of thirteen pedestal heights from 950 to 1550 in steps of 50, each holding its integer
 * value. toString returns just that number, for example "1200" for H1200, which suits display
 * lists. fromValue scans all constants for an exact match: fromValue(1200) gives H1200, while
 * fromValue(1025) or any value outside the set throws IllegalArgumentException.
 */
package com.albevan.copilot.core.features.palletizer.model;

public enum AdjustableStandHeight {
    H950(950),
    H1000(1000),
    H1050(1050),
    H1100(1100),
    H1150(1150),
    H1200(1200),
    H1250(1250),
    H1300(1300),
    H1350(1350),
    H1400(1400),
    H1450(1450),
    H1500(1500),
    H1550(1550);

    private final int _heightValue;

    AdjustableStandHeight(int heightValue){
        this._heightValue = heightValue;
    }

    @Override
    public String toString() {
        return String.valueOf(_heightValue);
    }

    public int getHeightValue() {
        return _heightValue;
    }

    public static AdjustableStandHeight fromValue(int heightValue){
        for (AdjustableStandHeight adjustableStandHeight : AdjustableStandHeight.values()) {
            if (adjustableStandHeight.getHeightValue() == heightValue){
                return adjustableStandHeight;
            }
        }
        throw new IllegalArgumentException(heightValue + " is not a valid pedestal height");
    }
}
