package com.albevan.copilot.core.commons.input;

/**
 * Marker interface for naming inputs which can be accessed via different ways (for example in the program or on the
 * gui).
 */
public interface NamedInput
{
}
