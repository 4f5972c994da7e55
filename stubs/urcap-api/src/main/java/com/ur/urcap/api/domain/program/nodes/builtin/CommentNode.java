// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

public class CommentNode implements ProgramNode {
    private String _comment;

    public void setComment(String comment) {
        _comment = comment;
    }

    public String getComment() {
        return _comment;
    }
}
