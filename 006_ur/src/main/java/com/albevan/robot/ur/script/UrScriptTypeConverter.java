/*
 * Converts between Java values and their UrScript text forms: pose lists to and from "p[...]"
 * literals, number and string lists to "[a, b, ...]" vectors, and booleans to and from the words
 * True and False. All members are static and keep no state. Pose conversions require exactly six
 * values and throw IllegalArgumentException on bad sizes or formats.
 */
package com.albevan.robot.ur.script;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrScriptTypeConverter {
  private static final int POSE_AXIS_COUNT = 6;

  private static final String UR_TRUE_VARIABLE = "True";
  private static final String UR_FALSE_VARIABLE = "False";


  // UR pose vs List<Double>
  public static String convertPoseListToUrPose(List<Double> pose) {
    validatePoseListSize(pose);
    // E.g. [0.1, 0.2, 0.3, 0.0, 3.14, 0.0] becomes "p[0.1, 0.2, 0.3, 0.0, 3.14, 0.0]".
    return "p" + convertPoseListToVector(pose);
  }

  public static List<Double> convertUrPoseToPoseList(String urPose) {
    validateUrPose(urPose);
    // Only the leading 'p' is checked here; what follows it is the bracketed vector, which the
    // regex parser checks in full.
    return convertVectorToPoseList(urPose.substring(1));
  }

  // UR vector vs List<Double>
  public static List<Double> convertVectorToPoseList(String vector) {
    List<Double> poseList = new ArrayList<Double>();

    // Each value needs a decimal point with at least one digit after it: "0.5", "-.5" and "1.0E-4"
    // parse, but "1" or "5." make the whole match fail.
    final String doublePattern = "([+-]?\\d*\\.\\d+(?:[eE][+-]?\\d+)?)";
    // Exactly six values inside brackets are required. Whitespace is allowed after "[", after each
    // comma and before "]", but not before a comma.
    final String pattern = "\\[\\s*" + doublePattern + ",\\s*" + doublePattern + ",\\s*" + doublePattern + ",\\s*" + doublePattern + ",\\s*" + doublePattern + ",\\s*" + doublePattern + "\\s*]$";

    Matcher matcher = Pattern.compile(pattern).matcher(vector);
    if (!matcher.matches()) {
      throw new IllegalArgumentException("Invalid vector format");
    }

    // The exponent group is non-capturing, so there are six groups, one per value, and the list
    // keeps vector order.
    for(int i = 1; i <= matcher.groupCount(); i++) {
      String value = matcher.group(i);
      poseList.add(Double.parseDouble(value));
    }

    return poseList;
  }

  // UR vector vs double[]
  public static String convertPoseArrayToVector(double[] array) {
    validatePoseArraySize(array);

    StringBuilder vector = new StringBuilder("[");
    for(int index = 0; index < array.length; index++) {
      vector.append(array[index]);
      if (index != array.length - 1) {
        vector.append(", ");
      }
    }
    vector.append("]");
    return vector.toString();
  }

  // UR vector vs List<String>
  public static String convertStringListToVector(List<String> list) {
    // Elements are copied in as they are, with no quoting and no size check; an empty list gives
    // "[]".
    StringBuilder vector = new StringBuilder("[");
    for (int index = 0; index < list.size(); index++) {
      vector.append(list.get(index));
      if (index != list.size() - 1) {
        vector.append(", ");
      }
    }
    vector.append("]");
    return vector.toString();
  }

  // UR vector vs boolean[]
  public static String convertBooleanArrayToString(boolean[] array) {
    StringBuilder booleanString = new StringBuilder("[");
    for (int index = 0; index < array.length; index++) {
      // E.g. {true, false} becomes "[True, False]".
      if (array[index]) {
        booleanString.append(UR_TRUE_VARIABLE);
      } else {
        booleanString.append(UR_FALSE_VARIABLE);
      }

      if (index != array.length - 1) {
        booleanString.append(", ");
      }
    }
    booleanString.append("]");
    return booleanString.toString();
  }

  // UR vector vs joints
  public static String convertJointsToVector(List<Double> jointPositions) {
    // No length check, so any number of joint values is accepted.
    return convertPoseListToVector(jointPositions);
  }

  // UR boolean vs boolean
  public static boolean convertUrBooleanToBoolean(String urBooleanString) {
    // The match is exact and case-sensitive, so only "True" gives true; "true" or "1" read as
    // false.
    return urBooleanString.equals(UR_TRUE_VARIABLE);
  }

  public static String convertBooleanToUrBoolean(boolean booleanValue) {
    return booleanValue ? UR_TRUE_VARIABLE : UR_FALSE_VARIABLE;
  }

  // private functions
  private static String convertPoseListToVector(List<Double> pose) {
    StringBuilder vector = new StringBuilder("[");
    for (int i = 0; i < pose.size(); i++) {
      // Double's default text form, e.g. 0.1 or 1.0E-4, is a form the vector parser accepts back.
      vector.append(pose.get(i));

      if (i != pose.size() - 1) {
        vector.append(", ");
      }
    }
    vector.append("]");
    return vector.toString();
  }

  // validation functions
  private static void validatePoseListSize(List<Double> pose) {
    if (pose.size() != POSE_AXIS_COUNT) {
      throw new IllegalArgumentException(String.format("List length (%d) doesn't correspond to pose axis count (%d) {}", pose.size(), POSE_AXIS_COUNT));
    }
  }

  private static void validatePoseArraySize(double[] array) {
    if (array.length != POSE_AXIS_COUNT) {
      throw new IllegalArgumentException(String.format("Array length (%d) doesn't correspond to pose axis count (%d) {}", array.length, POSE_AXIS_COUNT));
    }
  }

  private static void validateUrPose(String urPose) {
    if (urPose.charAt(0) != 'p') {
      throw new IllegalArgumentException("Invalid UR pose : p character not found at the start of pose {}");
    }
  }
}
