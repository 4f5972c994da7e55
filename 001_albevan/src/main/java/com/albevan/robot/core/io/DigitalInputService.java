package com.albevan.robot.core.io;

import java.util.List;

/**
 * The robot's digital inputs by default name and alias name, and their current state.
 */
public interface DigitalInputService {

    List<String> getInputsName();

    List<String> getAliasInputsName();

    String getAliasNameFromDefaultName(String defaultName) throws DigitalInputServiceException;

    String getDefaultNameFromAliasName(String aliasName) throws DigitalInputServiceException;

    boolean getInputState(String inputName) throws DigitalInputServiceException;
}
