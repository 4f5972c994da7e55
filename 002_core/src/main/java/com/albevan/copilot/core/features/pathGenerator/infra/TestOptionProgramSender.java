/*
 * Declares one call to start a test and one to stop it.
 */
package com.albevan.copilot.core.features.pathGenerator.infra;

public interface TestOptionProgramSender
{
    void startTest();

    void stopTest();
}
