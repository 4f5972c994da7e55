/*
 * Checked exception with a message, declared by DigitalInputService lookups and reads.
 */
package com.albevan.robot.core.io;

public class DigitalInputServiceException extends Exception {

    public DigitalInputServiceException(String message) {
        super(message);
    }
}
