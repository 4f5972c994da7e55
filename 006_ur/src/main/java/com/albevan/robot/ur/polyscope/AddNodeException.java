/*
 * Checked exception carrying the cause of a failed program-node insertion.
 */
package com.albevan.robot.ur.polyscope;

public class AddNodeException extends Exception {
  public AddNodeException(Exception exception) {
    super(exception);
  }
}
