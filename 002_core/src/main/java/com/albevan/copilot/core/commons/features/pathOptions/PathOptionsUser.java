/*
 * Lets an implementer store and report the PathOptionsType it is set to.
 */
package com.albevan.copilot.core.commons.features.pathOptions;

public interface PathOptionsUser
{
  public void setPathOptionsType(PathOptionsType pathOptionsType);

  public PathOptionsType getPathOptionsType();
}
