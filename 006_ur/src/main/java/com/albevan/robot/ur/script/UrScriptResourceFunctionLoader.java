/*
 * Reads a UrScript file from a filesystem path and returns its text with every line indented,
 * ready to nest inside generated script.
 */
package com.albevan.robot.ur.script;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

public class UrScriptResourceFunctionLoader {
  private static final String LINE_SEPARATOR = System.getProperty("line.separator");
  private static final char INDENT_CHAR = ' ';

  public static String getUrScriptFromFile(String functionUrScriptPath, int indentLevel) throws IOException {
    BufferedReader reader = new BufferedReader(new FileReader(functionUrScriptPath));

    StringBuilder urscriptBuilder = new StringBuilder();
    String line;
    try {
      while ((line = reader.readLine()) != null) {
        // Each line gets indentLevel spaces in front and the platform line separator after it, the
        // last line included; e.g. level 2 turns "x = 1" into "  x = 1" plus a separator. A
        // negative level throws NegativeArraySizeException.
        char[] indent = new char[indentLevel];
        Arrays.fill(indent, INDENT_CHAR);
        urscriptBuilder.append(indent).append(line).append(LINE_SEPARATOR);
      }
    } finally {
      // Closed in finally so the file handle is released even when a read fails.
      reader.close();
    }
    return urscriptBuilder.toString();
  }
}
