/*
 * Exposes two boolean checks: whether the copilot is licensed and whether the node is still
 * registered.
 */
package com.albevan.copilot.core.features.pathGenerator.infra;

public interface CopilotLicenseService
{
    boolean isCopilotLicensed();

    boolean isNodeStillRegistered();
}
