/*
 * Carries a ScriptTemplateDto made of two node ids, a script variable identifier and a uuid
 * string, compared and hashed by value over all four fields; getNodeId is the interface method it
 * overrides.
 */
package com.albevan.copilot.core.features.palletizer.model.scriptDtos;

import com.albevan.copilot.core.commons.script.ScriptTemplateDto;

public class IdsScriptDto implements ScriptTemplateDto {
    private final int _nodeId;
    private final int _secondNodeId;
    private final int _scriptVariableIdentifier;
    private final String _uuid;

    /**
     * The first and second pallet ids become the node id and the second node id; no range check is
     * made.
     */
    public IdsScriptDto(int palletOneId, int palletTwoId, int scriptVariableIdentifier, String uuid) {
        _nodeId = palletOneId;
        _secondNodeId = palletTwoId;
        _scriptVariableIdentifier = scriptVariableIdentifier;
        _uuid = uuid;
    }

    @Override
    public int getNodeId() {
        return _nodeId;
    }

    public int getSecondNodeId() {
        return _secondNodeId;
    }

    public int getScriptVariableIdentifier() {
        return _scriptVariableIdentifier;
    }

    public String getUuid() {
        return _uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IdsScriptDto that = (IdsScriptDto) o;

        if (getNodeId() != that.getNodeId()) return false;
        if (getSecondNodeId() != that.getSecondNodeId()) return false;
        if (getScriptVariableIdentifier() != that.getScriptVariableIdentifier()) return false;
        // The uuid must be non-null, because it is dereferenced here and in hashCode and would
        // throw a NullPointerException.
        return getUuid().equals(that.getUuid());
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order as equals, using the usual 31 multiplier.
        int result = getNodeId();
        result = 31 * result + getSecondNodeId();
        result = 31 * result + getScriptVariableIdentifier();
        result = 31 * result + getUuid().hashCode();
        return result;
    }
}
