// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.program.structure;

public class TreeStructureException extends Exception {
    public TreeStructureException(String message) {
        super(message);
    }
}
