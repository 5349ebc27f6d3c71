// Stand-in for the simulation library's view element: properties set by name, shown by its
// Swing component where it has one, and an action that its button runs.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import org.opensourcephysics.tools.ResourceLoader;

public class ControlElement {
  private final Map<String, Object> properties = new HashMap<String, Object>();
  protected JComponent component;
  Runnable action;

  public ControlElement(JComponent component) {
    this.component = component;
    if (component instanceof AbstractButton button) button.addActionListener(event -> action.run());
  }

  /** Sets a property given as text: "\"quoted\"" is a string constant, null is null, other text stands as it is */
  public ControlElement setProperty(String name, String value) {
    if (value!=null && value.length()>1 && value.startsWith("\"") && value.endsWith("\"")) {
      return set(name, value.substring(1, value.length()-1));
    }
    return set(name, "null".equals(value) ? null : value);
  }

  public ControlElement set(String name, Object value) {
    properties.put(name, value);
    if (component instanceof AbstractButton button) switch (name) {
      case "text" -> button.setText((String) value);
      case "image" -> button.setIcon(ResourceLoader.getIcon((String) value));
      case "tooltip" -> button.setToolTipText((String) value);
    }
    if (component!=null) component.repaint();
    return this;
  }

  public Object get(String name) { return properties.get(name); }

  public double getDouble(String name) { return ((Number) properties.get(name)).doubleValue(); }

  public ControlElement setAction(Runnable action) {
    this.action = action;
    return this;
  }

  public Component getComponent() { return component; }

  /** Places the child's component in this one, at the child's "position" */
  void add(ControlElement child) { component.add(child.component, child.get("position")); }
}
