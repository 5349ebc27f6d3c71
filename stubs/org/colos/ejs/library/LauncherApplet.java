// Stand-in for the simulation library's LauncherApplet: an applet that shows a simulation's
// window inside itself.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds this applet, or null when it is in none */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the content of the model's window into this applet, so that the window never shows */
  public void captureWindow(Model model, String windowName) {
    setContentPane((Container) model._getView().getComponent(windowName));
    validate();
  }
}
