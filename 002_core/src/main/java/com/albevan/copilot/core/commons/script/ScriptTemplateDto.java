package com.albevan.copilot.core.commons.script;

/**
 * Base interface for template DTOs.
 */
public interface ScriptTemplateDto {

    /**
     * Every template DTO must report a node id.
     */
    int getNodeId();

}
