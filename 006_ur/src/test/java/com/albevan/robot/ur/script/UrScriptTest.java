/*
 * Exercises the UR script helpers. UrScriptResourceFunctionLoader reads a script file and indents
 * it. UrScriptTypeConverter turns poses, vectors, joint lists, string lists and booleans into
 * script literals and parses some of them back. The last test lists inputs the converter must
 * refuse with IllegalArgumentException. Pose parsing is stricter than vector parsing: spacing that
 * the vector parser tolerates is refused inside a pose literal.
 */
package com.albevan.robot.ur.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UrScriptTest {

  /**
   * The expected text uses the platform line separator, so the loader must end each line with it
   * even though the file is written with \n.
   */
  private static final String NL = System.getProperty("line.separator");

  /**
   * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so the fixed file
   * name cannot clash between runs.
   */
  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();

  @Test
  public void loadsScriptFileIndentingEveryLine() throws IOException {
    File file = _folder.newFile("f.script");
    FileWriter writer = new FileWriter(file);
    writer.write("def f():\n  return 1\nend\n");
    writer.close();
    // With indent 2, each of the three lines gains two spaces: "  return 1" becomes "    return
    // 1". The trailing newline ends the last line and adds no empty fourth line.
    assertEquals("  def f():" + NL + "    return 1" + NL + "  end" + NL,
        UrScriptResourceFunctionLoader.getUrScriptFromFile(file.getPath(), 2));
  }

  @Test
  public void convertsPosesVectorsAndBooleansBothWays() {
    List<Double> pose = Arrays.asList(0.1, -0.2, 0.3, 1.0E-5, 0.0, 1.57);
    String urPose = UrScriptTypeConverter.convertPoseListToUrPose(pose);
    // The text matches Java's own double formatting, so 1.0E-5 keeps its exponent form and 0.0 its
    // decimal point; parsing it back must give an equal list.
    assertEquals("p[0.1, -0.2, 0.3, 1.0E-5, 0.0, 1.57]", urPose);
    assertEquals(pose, UrScriptTypeConverter.convertUrPoseToPoseList(urPose));
    String vector = UrScriptTypeConverter.convertPoseArrayToVector(new double[]{1, 2, 3, 4, 5, 6});
    assertEquals("[1.0, 2.0, 3.0, 4.0, 5.0, 6.0]", vector);
    assertEquals(Arrays.asList(1.0, 2.0, 3.0, 4.0, 5.0, 6.0), UrScriptTypeConverter.convertVectorToPoseList(vector));
    // Vector parsing tolerates spaces inside the brackets, missing spaces after commas and a
    // number written with a leading dot, such as .5.
    assertEquals(Arrays.asList(.5, 2.0, 3.0, 4.0, 5.0, 6.0), UrScriptTypeConverter.convertVectorToPoseList("[ .5,2.0,  3.0, 4.0, 5.0, 6.0 ]"));
    assertEquals("[1.5, 2.0]", UrScriptTypeConverter.convertJointsToVector(Arrays.asList(1.5, 2.0)));
    assertEquals("[a, b]", UrScriptTypeConverter.convertStringListToVector(Arrays.asList("a", "b")));
    assertEquals("[True, False]", UrScriptTypeConverter.convertBooleanArrayToString(new boolean[]{true, false}));
    assertTrue(UrScriptTypeConverter.convertUrBooleanToBoolean(UrScriptTypeConverter.convertBooleanToUrBoolean(true)));
    assertFalse(UrScriptTypeConverter.convertUrBooleanToBoolean(UrScriptTypeConverter.convertBooleanToUrBoolean(false)));
    // Only the converter's own spelling of true reads as true; lower-case "true" gives false
    // rather than an error.
    assertFalse(UrScriptTypeConverter.convertUrBooleanToBoolean("true"));
  }

  @Test
  public void refusesWrongSizesAndMalformedLiterals() {
    // Each string gets a p prefix and must be refused: entries written as plain integers, a space
    // before a comma, five entries, seven entries, and NaN.
    for (String bad : new String[]{"[1, 2, 3, 4, 5, 6]", "[.1 , .2, .3, .4, .5, .6]", "[.1, .2, .3, .4, .5]",
        "[.1, .2, .3, .4, .5, .6, .7]", "[NaN, .2, .3, .4, .5, .6]"}) {
      try {
        UrScriptTypeConverter.convertUrPoseToPoseList("p" + bad);
        // Passing the input to fail names the literal that was wrongly accepted.
        fail(bad);
      } catch (IllegalArgumentException expected) {
      }
    }
    try {
      UrScriptTypeConverter.convertUrPoseToPoseList("x[.1, .2, .3, .4, .5, .6]");
      fail();
    } catch (IllegalArgumentException expected) {
    }
    // Writing is checked too: five values for a pose and seven for a vector are refused.
    try {
      UrScriptTypeConverter.convertPoseListToUrPose(Collections.nCopies(5, 1.0));
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      UrScriptTypeConverter.convertPoseArrayToVector(new double[7]);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
