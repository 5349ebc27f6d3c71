// Stand-in for the simulation library's View: the elements and windows that show a model.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  /** Reads the model again into every element */
  void update();
}
