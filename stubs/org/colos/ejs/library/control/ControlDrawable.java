// Stand-in for the simulation library's drawing elements: a segment, an image, a text or a
// cursor across the panel, drawn from its properties x, y, sizeX, sizeY, visible and color.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

import org.opensourcephysics.tools.ResourceLoader;

public class ControlDrawable extends ControlElement {
  private final String shape;

  /** The shape is "segment", "image", "text" or "cursor" */
  public ControlDrawable(String shape) {
    super(null);
    this.shape = shape;
  }

  void draw(Graphics2D g, ControlDrawingPanel panel) {
    if (Boolean.FALSE.equals(get("visible"))) return;
    g.setColor(get("color") instanceof Color color ? color : Color.BLACK);
    int x = panel.pixelX(getDouble("x")), y = panel.pixelY(getDouble("y"));
    switch (shape) {
      case "segment" -> g.drawLine(x, y, panel.pixelX(getDouble("x")+getDouble("sizeX")), panel.pixelY(getDouble("y")+getDouble("sizeY")));
      case "cursor" -> g.drawLine(x, 0, x, panel.component.getHeight());
      case "text" -> g.drawString((String) get("text"), x-g.getFontMetrics().stringWidth((String) get("text"))/2, y);
      case "image" -> {
        Rectangle bounds = bounds(panel);
        g.drawImage(ResourceLoader.getIcon((String) get("imageFile")).getImage(), bounds.x, bounds.y, bounds.width, bounds.height, null);
      }
    }
  }

  boolean contains(ControlDrawingPanel panel, Point point) {
    return shape.equals("image") && bounds(panel).contains(point);
  }

  /** An image stands on (x, y), sizeY high and as wide as its picture's proportions give */
  private Rectangle bounds(ControlDrawingPanel panel) {
    ImageIcon icon = ResourceLoader.getIcon((String) get("imageFile"));
    int x = panel.pixelX(getDouble("x")), y = panel.pixelY(getDouble("y"));
    int height = y-panel.pixelY(getDouble("y")+getDouble("sizeY"));
    int width = height*icon.getIconWidth()/icon.getIconHeight();
    return new Rectangle(x-width/2, y-height, width, height);
  }
}
