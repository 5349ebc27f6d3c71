/*
 * Builds the FlatMirror view as a tree of named elements and keeps it in step with the model. The
 * frame holds a drawing panel of texts, two candle images and red and blue segments, plus a south
 * panel with the rays checkbox and the reset button. Each element is added after the parent it
 * names, since adding looks that parent up. Dragging the source and clicking the checkbox write
 * into the model's fields and then call update(). update() copies the model's fields and derived
 * values back into every element, so what is drawn always comes from the model.
 */
package users.dav.wc.optics.FlatMirror_pkg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlDrawable;
import org.colos.ejs.library.control.ControlDrawingPanel;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.ControlFrame;
import org.colos.ejs.library.control.EjsControl;

/**
 * View of FlatMirror: the elements that FlatMirrorSimulation.setViewLocale names, bound to the
 * model, which each update reads again.
 */
class FlatMirrorView extends EjsControl implements View {

  /**
   * The same model object the simulation runs; the actions write into it and update() reads from
   * it.
   */
  private final FlatMirror _model;
  /**
   * Kept as a field so that the action can read its state and update() can set it.
   */
  private final JCheckBox checkBoxRays = new JCheckBox();

  public FlatMirrorView(FlatMirrorSimulation _simulation, String _replaceName, Frame _replaceFrame) {
    _model = (FlatMirror) _simulation.getModel();
    // Only when the caller names "drawingFrame" does its frame receive this window's content (the
    // model-pane test expects this); any other name passes null, so the window shows on its own.
    addElement(new ControlFrame("drawingFrame".equals(_replaceName) ? _replaceFrame : null), "drawingFrame", null);
    addElement(new ControlDrawingPanel(), "drawingPanel", "drawingFrame");
    addElement(new ControlDrawable("cursor"), "cursor", "drawingPanel").set("x", 0.0).set("y", 0.0);
    addElement(new ControlDrawable("text"), "captionText", "drawingPanel").set("x", 0.0);
    addElement(new ControlDrawable("text"), "sourceText", "drawingPanel");
    addElement(new ControlDrawable("text"), "imageText", "drawingPanel");
    // The panel sets this image's x and y to the mouse position before running the action. The
    // update() afterwards writes the model's x1 and y1 back, so the image shows where the model
    // put it, not simply where the mouse is.
    addElement(new ControlDrawable("image"), "sourceImage", "drawingPanel").setAction(() -> {
      _model.x1 = getElement("sourceImage").getDouble("x");
      _model.y1 = getElement("sourceImage").getDouble("y");
      _model._method_for_sourceImage_dragAction();
      update();
    });
    addElement(new ControlDrawable("image"), "reflectedImage", "drawingPanel");
    // Fixed ends set once here; update() sets only the sizes, so this segment runs from the origin
    // to (x1, candleSize). With x1 = 0.2 its far x is 0.2.
    addElement(new ControlDrawable("segment"), "objectToOrigin", "drawingPanel").set("x", 0.0).set("y", 0.0).set("color", Color.RED);
    addElement(new ControlDrawable("segment"), "objectCenterReflection", "drawingPanel").set("x", 0.0).set("y", 0.0).set("color", Color.RED);
    // With sizeY 0 this stays horizontal at the height update() gives it.
    addElement(new ControlDrawable("segment"), "objectTopReflection", "drawingPanel").set("x", 0.0).set("sizeY", 0.0).set("color", Color.RED);
    // Blue segments are the ones whose visibility update() ties to showRays.
    addElement(new ControlDrawable("segment"), "imageToTop", "drawingPanel").set("sizeY", 0.0).set("color", Color.BLUE);
    addElement(new ControlDrawable("segment"), "imageToOrigin", "drawingPanel").set("x", 0.0).set("y", 0.0).set("color", Color.BLUE);
    // "position" is set while the argument is built, before addElement places the panel, so it
    // lands at the frame's south edge.
    addElement(new ControlElement(new JPanel()).set("position", BorderLayout.SOUTH), "buttonsPanel", "drawingFrame");
    addElement(new ControlElement(checkBoxRays), "checkBoxRays", "buttonsPanel").setAction(() -> {
      _model.showRays = checkBoxRays.isSelected();
      update();
    });
    // Unlike the other two actions, this calls no update() itself. The reset test still expects x
    // 4 and a cleared checkbox afterwards.
    addElement(new ControlElement(new JButton()), "buttonReset", "buttonsPanel").setAction(_model::_method_for_buttonReset_action);
  }

  public void update() {
    // The top bound is the caption's height plus maxY, so the panel reaches above the caption.
    getElement("drawingPanel").set("minimumX", _model._method_for_drawingPanel_minimumX()).set("maximumX", _model.maxX)
    .set("minimumY", _model._method_for_drawingPanel_minimumY()).set("maximumY", _model._method_for_captionText_y()+_model.maxY);
    getElement("captionText").set("y", _model._method_for_captionText_y());
    // Both labels sit at -maxY/2, below the axis, each under its own candle.
    getElement("sourceText").set("x", _model.x1).set("y", -_model.maxY/2);
    getElement("imageText").set("x", _model._method_for_imageText_x()).set("y", -_model.maxY/2);
    getElement("sourceImage").set("x", _model.x1).set("y", _model.y1).set("sizeY", _model.candleSize);
    // The test expects -4 here when x1 is 4.
    getElement("reflectedImage").set("x", _model._method_for_reflectedImage_x()).set("y", _model.y1).set("sizeY", _model.candleSize);
    getElement("objectToOrigin").set("sizeX", _model.x1).set("sizeY", _model.candleSize);
    getElement("objectCenterReflection").set("sizeX", _model._method_for_objectCenterReflection_sizeX())
    .set("sizeY", _model._method_for_objectCenterReflection_sizeY());
    getElement("objectTopReflection").set("y", _model.candleSize).set("sizeX", _model._method_for_objectTopReflection_sizeX());
    getElement("imageToTop").set("x", _model._method_for_imageToTop_x()).set("y", _model.candleSize).set("sizeX", _model.x1)
    .set("visible", _model.showRays);
    getElement("imageToOrigin").set("sizeX", _model._method_for_imageToOrigin_sizeX()).set("sizeY", _model.candleSize)
    .set("visible", _model.showRays);
    // setSelected fires no action event, so this keeps the box in line with the model without
    // running the checkbox action again.
    checkBoxRays.setSelected(_model.showRays);
  }
}
