// Plain stand-in for the simulation library's full data tool (see ToolForData).
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData { }
