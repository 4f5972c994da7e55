package com.albevan.copilot.core.commons.features.offsetType.services;

import com.albevan.copilot.core.commons.features.offsetType.model.OffsetTypeModel;
import com.albevan.robot.core.AlbevanPose;

/**
 * A transformer is a mathematical operation which transforms the input pose in another hyperplan. Services which are
 * working with positions of robots can make use of this interface when needed.
 */
public interface PoseTransformer
{
  /**
   * Transform only if it is necessary
   *
   * @param offsetTypeModel
   *          the offset values
   * @param poseDifferenceRelativeTo0
   *          the position which needs to be transformed
   * @return
   *         the position transformed if it was necessary. Otherwise, returns the input
   */
  public AlbevanPose applyForwardTransformationIfNecessary(OffsetTypeModel offsetTypeModel,
                                                           AlbevanPose poseDifferenceRelativeTo0);

  /**
   * Transform the received position
   *
   * @param offsetTypeModel
   *          the offset values
   * @param poseDifferenceRelativeTo0
   *          the position which needs to be transformed
   * @return
   *         the transformed position
   */
  public AlbevanPose applyForwardTransformation(OffsetTypeModel offsetTypeModel,
                                                AlbevanPose poseDifferenceRelativeTo0);

  /**
   * Transform only if it is necessary
   *
   * @param offsetTypeModel
   *          the offset values
   * @param pose
   *          the position which needs to be transformed
   * @return
   *         the position transformed if it was necessary. Otherwise, returns the input
   */
  public AlbevanPose applyInverseTransformationIfNecessary(OffsetTypeModel offsetTypeModel,
                                                           AlbevanPose pose);

  /**
   *
   * Transform a json string representing a position
   *
   * @param jsonPosition
   *          position in json format
   * @return
   *         position in json format (transformed)
   */
  public String applyForwardTransformationFromJson(String jsonPosition);

}
