/*
 * Holds two strings that say whether the first and second pallet are enabled, with equality and
 * hashing by value.
 */
package com.albevan.copilot.core.features.palletizer.model.scriptDtos;

public class PalletsScriptDto {
    private final String _firstPalletEnabled;
    private final String _secondPalletEnabled;

    public PalletsScriptDto(String firstPalletEnabled,
                            String secondPalletEnabled) {
        _firstPalletEnabled = firstPalletEnabled;
        _secondPalletEnabled = secondPalletEnabled;
    }

    /**
     * Returns the stored string unchanged; nothing here converts it to a boolean.
     */
    public String isFirstPalletEnabled() {
        return _firstPalletEnabled;
    }

    public String isSecondPalletEnabled() {
        return _secondPalletEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PalletsScriptDto that = (PalletsScriptDto) o;

        // Both strings must be non-null, because equals and hashCode call methods on them
        // directly.
        if (!_firstPalletEnabled.equals(that._firstPalletEnabled)) return false;
        return _secondPalletEnabled.equals(that._secondPalletEnabled);
    }

    @Override
    public int hashCode() {
        int result = _firstPalletEnabled.hashCode();
        result = 31 * result + _secondPalletEnabled.hashCode();
        return result;
    }
}
