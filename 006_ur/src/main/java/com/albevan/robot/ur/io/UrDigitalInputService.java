/*
 * Exposes the robot's standard, non-tool digital inputs through the core DigitalInputService
 * interface by querying the UR IOModel with the filter from IoFilterFactory. Nothing is cached:
 * every method re-reads the IO list from the model, so names and states reflect the model at the
 * moment of the call. Lookups between default names and alias names are linear scans, and an
 * unknown name ends in DigitalInputServiceException.
 */
package com.albevan.robot.ur.io;

import com.google.common.collect.ImmutableList;
import com.albevan.robot.core.io.DigitalInputService;
import com.albevan.robot.core.io.DigitalInputServiceException;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOModel;

import java.util.Collection;
import java.util.List;

public class UrDigitalInputService implements DigitalInputService {
  /**
   * Value string a high input reports; any other string reads as low.
   */
  private static final String HIGH_STATE_VALUE = "1";
  private final IOModel _ioModel;
  private final IoFilterFactory _ioFilterFactory;

  public UrDigitalInputService(IOModel ioModel, IoFilterFactory ioFilterFactory) {
    _ioModel = ioModel;
    _ioFilterFactory = ioFilterFactory;
  }

  @Override
  public List<String> getInputsName() {
    // Names follow the order in which the model returns the inputs, so this list and the alias
    // list are built the same way, one entry per input.
    ImmutableList.Builder<String> inputsBuilder = ImmutableList.builder();
    for (IO input : getInputsExceptTool()) {
      inputsBuilder.add(input.getDefaultName());
    }
    return inputsBuilder.build();
  }

  @Override
  public List<String> getAliasInputsName() {
    ImmutableList.Builder<String> inputsBuilder = ImmutableList.builder();
    for (IO input : getInputsExceptTool()) {
      inputsBuilder.add(input.getName());
    }
    return inputsBuilder.build();
  }

  @Override
  public String getAliasNameFromDefaultName(String defaultName) throws DigitalInputServiceException {
    // Returns the alias of the first input whose default name matches exactly, case included; if
    // none matches, the loop falls through to the exception.
    for (IO input : getInputsExceptTool()) {
      if (input.getDefaultName().equals(defaultName)) {
        return input.getName();
      }
    }
    throw new DigitalInputServiceException(String.format("Default input name : %s does not exist.", defaultName));
  }

  @Override
  public String getDefaultNameFromAliasName(String aliasName) throws DigitalInputServiceException {
    for (IO input : getInputsExceptTool()) {
      // If several inputs share an alias, the first in model order wins.
      if (input.getName().equals(aliasName)) {
        return input.getDefaultName();
      }
    }
    throw new DigitalInputServiceException(String.format("Alias input name : %s does not exist.", aliasName));
  }

  @Override
  public boolean getInputState(String inputName) throws DigitalInputServiceException {
    DefaultNameIoFilter defaultNameIoFilter = _ioFilterFactory.defaultNameIoFilter(_ioFilterFactory.digitalInputWithoutToolFilter(), inputName);
    Collection<IO> inputs = _ioModel.getIOs(defaultNameIoFilter);

    // An unknown name (zero matches) and an ambiguous one (several matches) are both rejected, so
    // the state read below belongs to a single input.
    if (inputs.size() != 1) {
      throw new DigitalInputServiceException(String.format("There must be exactly 1 input {found %s} matching the name {%s}.", inputs.size(), inputName));
    }

    // E.g. a value string of "1" gives true, and "0" gives false.
    return inputs.iterator().next().getValueStr().equals(HIGH_STATE_VALUE);
  }

  private Collection<IO> getInputsExceptTool() {
    return _ioModel.getIOs(_ioFilterFactory.digitalInputWithoutToolFilter());
  }
}
