/*
 * Adds comment nodes to a PolyScope program tree. A CommentNode is created through the injected
 * ProgramNodeFactory, given its text and appended as a child of the given parent. Tree-structure
 * failures are rethrown as AddNodeException, so callers handle a single checked exception type.
 */
package com.albevan.robot.ur.polyscope.CommentNode;

import com.google.inject.Inject;
import com.albevan.robot.ur.polyscope.AddNodeException;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.nodes.builtin.CommentNode;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;

public class CommentNodeService {

  private final ProgramNodeFactory _programNodeFactory;

  @Inject
  public CommentNodeService(ProgramNodeFactory programNodeFactory) {
    _programNodeFactory = programNodeFactory;
  }

  public void addNode(TreeNode parentNode, String comment) throws AddNodeException {
    CommentNode commentNode = _programNodeFactory.createCommentNode();

    // The text is set before insertion, so the node already holds its comment when it enters the
    // tree.
    commentNode.setComment(comment);
    try {
      parentNode.addChild(commentNode);
    } catch (TreeStructureException exception) {
      throw new AddNodeException(exception);
    }
  }
}
