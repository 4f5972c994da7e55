package com.albevan.copilot.core.commons.variable;

import java.util.List;

/**
 * Supplies names only. Values are not part of this contract.
 */
public interface NamedVariableProvider {

    /**
     * Returns the variables names in the model.
     *
     * @return the variables names in the model.
     */
    List<String> getVariablesNames();
}
