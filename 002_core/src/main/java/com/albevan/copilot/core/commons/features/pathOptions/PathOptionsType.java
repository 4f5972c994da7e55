package com.albevan.copilot.core.commons.features.pathOptions;

/**
 * This is an enum of the types of path options.
 * 
 */

public enum PathOptionsType
{
  /**
   * Set when the feature type is related to a tool on robot
   */
  TOOL_ON_ROBOT("TOOL_ON_ROBOT"),

  /**
   * Set when the feature type is related to external tool
   */
  EXTERNAL_TOOL("EXTERNAL_TOOL"),

  UNDEFINED("UNDEFINED");

  private final String _pathOptionType;

  private PathOptionsType(String pathOptionType)
  {
    _pathOptionType = pathOptionType;
  }

  /**
   * Matches on the constant name through toString, not on the stored string. Unknown or null names
   * give UNDEFINED instead of throwing.
   */
  public static PathOptionsType valueFromCustomName(String customName)
  {
    for (PathOptionsType type : PathOptionsType.values())
    {
      if (type.toString().equals(customName))
      {
        return type;
      }
    }
    return UNDEFINED;
  }

  public String getPathOptionType() {
    return _pathOptionType;
  }
}
