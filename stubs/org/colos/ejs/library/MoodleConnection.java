// Plain stand-in for the simulation library's connection to a Moodle course server: no such
// server is reached here, so the connection only exists.
package org.colos.ejs.library;

public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) { }
}
