// Stand-in for the simulation library's OSPRuntime: settings of the running program.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /** Sets the look and feel, by the name of an installed one or by class name, and whether it decorates windows */
  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(lookAndFeel)) lookAndFeel = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(lookAndFeel);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: "+lookAndFeel);
    }
  }

  /** Whether a launcher program runs this one: none does here */
  public static boolean isLauncherMode() { return false; }
}
