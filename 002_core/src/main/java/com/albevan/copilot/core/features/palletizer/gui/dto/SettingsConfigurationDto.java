/*
 * Immutable bundle of the values the settings panel needs: the motion configuration, the box
 * presence input name, four behaviour flags and a free-form additional-parameters string. equals
 * and hashCode cover all eight fields, so two DTOs built from the same inputs compare equal. The
 * three object fields are dereferenced directly in both methods, so both require
 * motionConfiguration, boxPresenceInputName and additionalJsonParameters to be non-null; a null
 * one throws NullPointerException.
 */
package com.albevan.copilot.core.features.palletizer.gui.dto;

import com.albevan.copilot.core.features.palletizer.model.MotionConfiguration;

public class SettingsConfigurationDto {

    private final MotionConfiguration _motionConfiguration;
    /**
     * Stored as a plain name, not as an input object, so comparing DTOs compares input names as
     * strings.
     */
    private final String _boxPresenceInputName;
    private final boolean _mustVerifyBoxPresenceInput;
    private final boolean _mustValidatePalletState;
    private final boolean _orthogonalPickPoseAllowed;
    private final boolean _isDepalletizing;
    private final boolean _isCollaborativeSetup;
    private final String _additionalJsonParameters;

    /**
     * The parameters depalletizerSelected and collaborativeProgramSelected are stored under
     * different names, _isDepalletizing and _isCollaborativeSetup; keep that mapping in mind when
     * adding fields.
     */
    public SettingsConfigurationDto(MotionConfiguration motionConfiguration,
                                    String boxPresenceInputName,
                                    boolean mustVerifyBoxPresenceInput,
                                    boolean mustValidatePalletState,
                                    boolean orthogonalPickPoseAllowed,
                                    boolean depalletizerSelected,
                                    boolean collaborativeProgramSelected,
                                    String additionalJsonParameters) {
        _motionConfiguration = motionConfiguration;
        _boxPresenceInputName = boxPresenceInputName;
        _mustVerifyBoxPresenceInput = mustVerifyBoxPresenceInput;
        _mustValidatePalletState = mustValidatePalletState;
        _orthogonalPickPoseAllowed = orthogonalPickPoseAllowed;
        _isDepalletizing = depalletizerSelected;
        _isCollaborativeSetup = collaborativeProgramSelected;
        _additionalJsonParameters = additionalJsonParameters;
    }

    public MotionConfiguration getMotionConfiguration() {
        return _motionConfiguration;
    }

    public String getBoxPresenceInputName() {
        return _boxPresenceInputName;
    }

    public boolean mustVerifyBoxPresenceInput() {
        return _mustVerifyBoxPresenceInput;
    }

    public boolean mustValidatePalletState() {
        return _mustValidatePalletState;
    }

    public boolean isOrthogonalPickPoseAllowed() {
        return _orthogonalPickPoseAllowed;
    }

    public boolean isDepalletizing() {
        return _isDepalletizing;
    }

    public boolean isCollaborativeSetup() {
        return _isCollaborativeSetup;
    }

    public String getAdditionalJsonParameters() {
        return _additionalJsonParameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SettingsConfigurationDto that = (SettingsConfigurationDto) o;
        // The five boolean fields are compared first as a cheap early exit. The three object
        // fields are then compared with equals, in the same order as hashCode.
        return _mustVerifyBoxPresenceInput == that._mustVerifyBoxPresenceInput &&
                _mustValidatePalletState == that._mustValidatePalletState &&
                _orthogonalPickPoseAllowed == that._orthogonalPickPoseAllowed &&
                _isDepalletizing == that._isDepalletizing &&
                _isCollaborativeSetup == that._isCollaborativeSetup &&
                _motionConfiguration.equals(that._motionConfiguration) &&
                _boxPresenceInputName.equals(that._boxPresenceInputName) &&
                _additionalJsonParameters.equals(that._additionalJsonParameters);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same eight fields; each flag adds 1 or 0 before the
        // next multiplication. For example, two DTOs that differ only in
        // mustVerifyBoxPresenceInput differ by 31^5 = 28629151, because five more multiplications
        // by 31 follow that step. Larger intermediate values simply wrap in int arithmetic.
        int result = getMotionConfiguration().hashCode();
        result = 31 * result + getBoxPresenceInputName().hashCode();
        result = 31 * result + (mustVerifyBoxPresenceInput() ? 1 : 0);
        result = 31 * result + (mustValidatePalletState() ? 1 : 0);
        result = 31 * result + (isOrthogonalPickPoseAllowed() ? 1 : 0);
        result = 31 * result + (isDepalletizing() ? 1 : 0);
        result = 31 * result + (isCollaborativeSetup() ? 1 : 0);
        result = 31 * result + getAdditionalJsonParameters().hashCode();
        return result;
    }
}
