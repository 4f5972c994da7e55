// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.program.structure;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    private final boolean _acceptsChildren;
    private final List<ProgramNode> _children = new ArrayList<ProgramNode>();

    public TreeNode(boolean acceptsChildren) {
        _acceptsChildren = acceptsChildren;
    }

    public void addChild(ProgramNode child) throws TreeStructureException {
        if (!_acceptsChildren) {
            throw new TreeStructureException("This node takes no children.");
        }
        _children.add(child);
    }

    public List<ProgramNode> getChildren() {
        return _children;
    }
}
