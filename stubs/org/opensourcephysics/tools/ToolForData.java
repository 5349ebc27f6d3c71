// Plain stand-in for the simulation library's data tool: no data analysis tool is part of this
// program, so the tool given is not used.
package org.opensourcephysics.tools;

public class ToolForData {
  public static void setTool(ToolForData tool) { }
}
