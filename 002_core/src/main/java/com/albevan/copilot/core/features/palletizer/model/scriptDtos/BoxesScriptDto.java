/*
 * Holds the box values passed toward a script: payload, centre-of-gravity offset, a box-presence
 * input id, the total box count, a per-layer list of final box indices and a flag for verifying
 * box presence. Every field is set once in the constructor and then only read. Equality and
 * hashing cover all six fields, so instances built from equal arguments compare equal and hash
 * alike.
 */
package com.albevan.copilot.core.features.palletizer.model.scriptDtos;

import java.util.List;

public class BoxesScriptDto {
    private final double _payload;
    private final double _centerOfGravityOffset;
    private final int _boxPresenceInputId;
    private final int _totalBoxCount;
    private final List<Integer> _finalBoxesInEachLayer;
    private final boolean _verifyBoxPresence;

    public BoxesScriptDto(double payload, double centerOfGravityOffset, int boxPresenceInputId,
                          int totalBoxCount, List<Integer> finalBoxesIndexInEachLayer,
                          boolean verifyBoxPresence) {
        _payload = payload;
        _centerOfGravityOffset = centerOfGravityOffset;
        _boxPresenceInputId = boxPresenceInputId;
        _totalBoxCount = totalBoxCount;
        // The list is stored by reference and the getter returns that same reference, so later
        // changes to the caller's list show through this object and change equals and hashCode
        // results.
        _finalBoxesInEachLayer = finalBoxesIndexInEachLayer;
        _verifyBoxPresence = verifyBoxPresence;
    }

    public double getPayload() {
        return _payload;
    }

    public double getCenterOfGravityOffset() {
        return _centerOfGravityOffset;
    }

    public int getBoxPresenceInputId() {
        return _boxPresenceInputId;
    }

    public int getTotalBoxCount() {
        return _totalBoxCount;
    }

    public List<Integer> getFinalBoxesIndexInEachLayer() {
        return _finalBoxesInEachLayer;
    }

    public boolean isVerifyBoxPresence() {
        return _verifyBoxPresence;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoxesScriptDto that = (BoxesScriptDto) o;

        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0; this
        // matches the bit-based hashing below.
        if (Double.compare(that.getPayload(), getPayload()) != 0) return false;
        if (Double.compare(that.getCenterOfGravityOffset(), getCenterOfGravityOffset()) != 0)
            return false;
        if (getBoxPresenceInputId() != that.getBoxPresenceInputId()) return false;
        if (getTotalBoxCount() != that.getTotalBoxCount()) return false;
        if (isVerifyBoxPresence() != that.isVerifyBoxPresence()) return false;
        // A null list equals only another null list.
        return _finalBoxesInEachLayer != null ? _finalBoxesInEachLayer.equals(that._finalBoxesInEachLayer) : that._finalBoxesInEachLayer == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each double is hashed by folding its 64 raw bits into an int, XORing the high 32 bits
        // onto the low 32. The list adds 0 when null, and the flag adds 1 or 0.
        temp = Double.doubleToLongBits(getPayload());
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getCenterOfGravityOffset());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + getBoxPresenceInputId();
        result = 31 * result + getTotalBoxCount();
        result = 31 * result + (_finalBoxesInEachLayer != null ? _finalBoxesInEachLayer.hashCode() : 0);
        result = 31 * result + (isVerifyBoxPresence() ? 1 : 0);
        return result;
    }
}
