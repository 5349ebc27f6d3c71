// Stand-in for the simulation library's window element: a frame whose content holds the child
// elements, or whose content goes into a given frame that replaces it.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ControlFrame extends ControlElement {
  private final Frame replacement;
  private final JFrame frame = new JFrame();

  public ControlFrame(Frame replacement) {
    super(new JPanel(new BorderLayout()));
    this.replacement = replacement;
    frame.setContentPane(component);
  }

  public ControlElement set(String name, Object value) {
    super.set(name, value);
    if (name.equals("title")) frame.setTitle((String) value);
    if (name.equals("size")) {
      String[] size = ((String) value).split(",");
      frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
    }
    return this;
  }

  /** Places the content in the replacing frame or shows the frame, unless an applet took it */
  public void show(boolean exitOnClose) {
    if (replacement!=null) {
      if (component.getTopLevelAncestor()==frame) replacement.add(component);
      replacement.validate();
      return;
    }
    if (component.getTopLevelAncestor()!=frame) return;
    frame.setDefaultCloseOperation(exitOnClose ? JFrame.EXIT_ON_CLOSE : JFrame.DISPOSE_ON_CLOSE);
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    GraphicsDevice screen = screens[Math.min(EjsControl.defaultScreen, screens.length-1)];
    frame.setLocation(screen.getDefaultConfiguration().getBounds().getLocation());
    frame.setVisible(true);
  }
}
