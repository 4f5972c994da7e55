// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.program.nodes;

import com.ur.urcap.api.domain.program.nodes.builtin.CommentNode;

public class ProgramNodeFactory {
    public CommentNode createCommentNode() {
        return new CommentNode();
    }
}
