// Stand-in for the simulation library's drawing panel: draws its elements in world coordinates,
// a message at its top left and the mouse's x while it is pressed; the mouse drags the elements
// that have an action.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Pixel and world coordinates map linearly between minimumX..maximumX, minimumY..maximumY and the
 * component's size, y growing upward; a press picks the last listed drawable with an action under
 * the mouse, and each drag moves it there and runs its action.
 */
public class ControlDrawingPanel extends ControlElement {
  private final List<ControlDrawable> drawables = new ArrayList<ControlDrawable>();
  private ControlDrawable dragged;
  private Double mouseX; // while the mouse is pressed

  public ControlDrawingPanel() {
    super(null);
    component = new JPanel() {
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        draw((Graphics2D) g);
      }
    };
    component.setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        for (ControlDrawable drawable : drawables) {
          if (drawable.action!=null && drawable.contains(ControlDrawingPanel.this, event.getPoint())) dragged = drawable;
        }
        mouseDragged(event);
      }

      public void mouseDragged(MouseEvent event) {
        mouseX = worldX(event.getX());
        if (dragged!=null) dragged.set("x", mouseX).set("y", worldY(event.getY())).action.run();
        component.repaint();
      }

      public void mouseReleased(MouseEvent event) {
        dragged = null;
        mouseX = null;
        component.repaint();
      }
    };
    component.addMouseListener(mouse);
    component.addMouseMotionListener(mouse);
  }

  void add(ControlElement child) { drawables.add((ControlDrawable) child); }

  int pixelX(double x) {
    return (int) Math.round((x-getDouble("minimumX"))*component.getWidth()/(getDouble("maximumX")-getDouble("minimumX")));
  }

  int pixelY(double y) {
    return (int) Math.round((getDouble("maximumY")-y)*component.getHeight()/(getDouble("maximumY")-getDouble("minimumY")));
  }

  private double worldX(int x) {
    return getDouble("minimumX")+x*(getDouble("maximumX")-getDouble("minimumX"))/component.getWidth();
  }

  private double worldY(int y) {
    return getDouble("maximumY")-y*(getDouble("maximumY")-getDouble("minimumY"))/component.getHeight();
  }

  private void draw(Graphics2D g) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (ControlDrawable drawable : drawables) drawable.draw(g, this);
    g.setColor(Color.BLACK);
    if (get("TLmessage")!=null) g.drawString((String) get("TLmessage"), 5, 15);
    if (mouseX!=null && get("xyFormat")!=null) {
      g.drawString(new DecimalFormat((String) get("xyFormat")).format(mouseX), 5, component.getHeight()-5);
    }
  }
}
