package com.albevan.copilot.core.commons.script;

import java.util.HashMap;
import java.util.Map;

/**
 * A nameable container for all DTOs to be rendered in a script through the given key.
 */
public class ScriptDtos
{
    private final Map<String, Object> _dtos;

    public ScriptDtos()
    {
        _dtos = new HashMap<>();
    }

    /**
     * A repeated name replaces the earlier DTO. The name becomes the template variable name.
     */
    public void addDto(String name, Object dto)
    {
        _dtos.put(name, dto);
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, Object> getDtos()
    {
        return _dtos;
    }
}
