/*
 * Checks that CommentNodeService, built by a Guice injector given no modules, puts one comment
 * node holding the given text under a parent tree node. It also checks that a parent refusing
 * children makes the service throw AddNodeException that carries the tree's TreeStructureException
 * as its cause.
 */
package com.albevan.robot.ur.polyscope.CommentNode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.albevan.robot.ur.polyscope.AddNodeException;
import com.google.inject.Guice;
import com.ur.urcap.api.domain.program.nodes.builtin.CommentNode;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;

import org.junit.Test;

public class CommentNodeServiceTest {

  /**
   * With no modules, Guice must build the service and everything it injects through just-in-time
   * bindings alone.
   */
  private final CommentNodeService _service = Guice.createInjector().getInstance(CommentNodeService.class);

  @Test
  public void addsCommentNodeHoldingTextUnderParent() throws AddNodeException {
    TreeNode parent = new TreeNode(true);
    _service.addNode(parent, "Pick box");
    assertEquals(1, parent.getChildren().size());
    assertEquals("Pick box", ((CommentNode) parent.getChildren().get(0)).getComment());
  }

  @Test
  public void refusedChildBecomesAddNodeExceptionWithCause() {
    try {
      // The parent is built to refuse children, so reaching fail() means the service swallowed the
      // refusal.
      _service.addNode(new TreeNode(false), "Pick box");
      fail();
    } catch (AddNodeException e) {
      assertTrue(e.getCause() instanceof TreeStructureException);
    }
  }
}
