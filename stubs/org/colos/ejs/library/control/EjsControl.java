// Stand-in for the simulation library's EjsControl: the named elements of a view, and the screen
// on which its windows open.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

public class EjsControl {
  static int defaultScreen;
  private final Map<String, ControlElement> elements = new HashMap<String, ControlElement>();

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** Adds the element under the name, inside the element named parent, if any */
  public ControlElement addElement(ControlElement element, String name, String parent) {
    elements.put(name, element);
    if (parent!=null) elements.get(parent).add(element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return elements.get(name).getComponent(); }
}
