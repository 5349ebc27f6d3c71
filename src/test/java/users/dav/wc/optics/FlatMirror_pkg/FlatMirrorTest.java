/*
 * Drives the FlatMirror model through its real start paths and checks the results in the view's
 * element properties and Swing components. start() sets up the model and records its view in the
 * shared field, which the end, mouse and window helpers then read. After each test every window is
 * disposed, so a title lookup finds only the frames of the current test. Tests that change static
 * state restore it at the end: the look and feel, window decoration and the osp_ejs property.
 */
package users.dav.wc.optics.FlatMirror_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.*;

import org.colos.ejs.library.View;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import appletviewer.AppletViewer;

class FlatMirrorTest {
  /**
   * Set by start() or by the applet test; every helper reads it.
   */
  private View view;

  /** Starts the model as main does */
  private FlatMirror start(String... args) {
    // The assertion fails the test as soon as common initialization reports false.
    assertTrue(FlatMirror._common_initialization(args));
    FlatMirror model = new FlatMirror(args);
    view = model._getView();
    return model;
  }

  /**
   * A segment's far end is its start plus its size on that axis: for "x" it reads x + sizeX.
   */
  private double end(String segment, String axis) {
    return view.getElement(segment).getDouble(axis)+view.getElement(segment).getDouble("size"+axis.toUpperCase());
  }

  /**
   * Disposed windows are not visible, so frames left over from earlier tests are skipped. Gives
   * null when no visible frame has the title.
   */
  private static JFrame window(String title) {
    for (Window window : Window.getWindows()) {
      if (window.isVisible() && window instanceof JFrame frame && title.equals(frame.getTitle())) return frame;
    }
    return null;
  }

  /**
   * x and y are fractions of the panel's current width and height, so 0.5, 0.5 is its centre at
   * any size. The event goes straight to the panel's listeners.
   */
  private void mouse(int id, double x, double y) {
    Component panel = view.getComponent("drawingPanel");
    panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, (int) (x*panel.getWidth()), (int) (y*panel.getHeight()), 1, false, 1));
  }

  @AfterEach
  void closeWindows() {
    for (Window window : Window.getWindows()) window.dispose();
  }

  @Test
  void desktopStartShowsTheScene() {
    start();
    // A plain start is not under the authoring tool, so the main window exits the program on
    // close.
    assertEquals(JFrame.EXIT_ON_CLOSE, window("Reflection by a flat mirror").getDefaultCloseOperation());
    assertEquals(4, view.getElement("sourceImage").getDouble("x"));
    assertEquals(-4, view.getElement("reflectedImage").getDouble("x"));
    assertEquals(7.2, end("objectCenterReflection", "x"), 1e-9);
    assertEquals(-1.98, end("objectCenterReflection", "y"), 1e-9);
  }

  @Test
  void draggingTheSourceMovesItSidewaysWithinItsLimits() {
    FlatMirror model = start();
    // The first drag goes near the panel's top right corner. The asserts expect the source to stay
    // at x1 = 7.2 and y1 = 0.03, however far the mouse goes.
    mouse(MouseEvent.MOUSE_PRESSED, 0.75, 0.7); // on the candle, x1 = 4
    mouse(MouseEvent.MOUSE_DRAGGED, 0.99, 0.1);
    assertEquals(7.2, model.x1, 1e-9);
    assertEquals(0.03, model.y1);
    mouse(MouseEvent.MOUSE_DRAGGED, 0.2, 0.5);
    assertEquals(0.2, model.x1);
    // The image label mirrors the source: x1 = 0.2 puts it at -0.2.
    assertEquals(-0.2, view.getElement("imageText").getDouble("x"));
    assertEquals(0.2, end("objectToOrigin", "x"));
  }

  @Test
  void checkBoxShowsAndHidesTheVirtualRays() {
    start();
    ((JCheckBox) view.getComponent("checkBoxRays")).doClick();
    assertEquals(true, view.getElement("imageToTop").get("visible"));
    ((JCheckBox) view.getComponent("checkBoxRays")).doClick();
    assertEquals(false, view.getElement("imageToOrigin").get("visible"));
  }

  @Test
  void resetButtonRestoresTheInitialValues() {
    // Changing x1 directly refreshes nothing by itself. The checkbox click then runs update(), so
    // the view shows x 6 with rays before reset must bring back 4 and a cleared box.
    start().x1 = 6;
    ((JCheckBox) view.getComponent("checkBoxRays")).doClick();
    ((JButton) view.getComponent("buttonReset")).doClick();
    assertEquals(4, view.getElement("sourceImage").getDouble("x"));
    assertFalse(((JCheckBox) view.getComponent("checkBoxRays")).isSelected());
  }

  @Test
  void runLoopStepsTheEvolutionWhileItsPageIsEnabled() throws Exception {
    AtomicInteger steps = new AtomicInteger();
    FlatMirror._common_initialization(null);
    // Overriding _evolution1 counts each evolution step the run loop takes.
    FlatMirror model = new FlatMirror(null) {
      public void _evolution1() { steps.incrementAndGet(); }
    };
    // At 10 frames per second, 500 ms gives about five steps; at least 3 leaves room for start-up
    // delay.
    Thread.sleep(500);
    assertTrue(steps.get()>=3, "10 frames per second");
    model._setPageEnabled("Evol Page", false);
    new FlatMirror() { public void _evolution1() { steps.incrementAndGet(); } }._reset(); // not autoplayed: stays paused
    // The first wait lets a step already under way finish, so the two counts that follow compare a
    // quiet loop.
    Thread.sleep(150);
    int stopped = steps.get();
    Thread.sleep(300);
    assertEquals(stopped, steps.get());
  }

  @Test
  void pageLookupTakesTheLocaleThenTheDefault() {
    FlatMirror._addHtmlPageInfo("Test", "_default_", "Default", "/default.html");
    FlatMirror._addHtmlPageInfo("Test", "es", "Spanish", "/es.html");
    // "fr" has no entry of its own, so the lookup falls back to "_default_". An unknown page name
    // gives null.
    assertEquals("Spanish", FlatMirror._getHtmlPageClassInfo("Test", LocaleItem.getLocaleItem("es")).getTitle());
    assertEquals("Default", FlatMirror._getHtmlPageClassInfo("Test", LocaleItem.getLocaleItem("fr")).getTitle());
    assertNull(FlatMirror._getHtmlPageClassInfo("None", LocaleItem.getLocaleItem("es")));
  }

  @Test
  void everyModelResourceIsOnTheClassPath() {
    // The resource name doubles as the failure message.
    for (String resource : FlatMirror._getEjsResources()) assertNotNull(FlatMirror.class.getResource(resource), resource);
  }

  @Test
  void startOptionsSetTheLookAndFeelAndTheAuthoringRun() {
    // With osp_ejs set, the run counts as one under the authoring tool, so the main window only
    // disposes on close. Of the two decoration options, the later one wins.
    System.setProperty("osp_ejs", "true");
    try {
      start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows", "-_decorateWindows");
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals(JFrame.DISPOSE_ON_CLOSE, window("Reflection by a flat mirror").getDefaultCloseOperation());
    } finally {
      System.clearProperty("osp_ejs");
      // Restores Metal and undecorated windows, which are static and would otherwise carry over
      // into later tests.
      FlatMirror._common_initialization(new String[] {"-_lookAndFeel", "Metal", "-_doNotDecorateWindows"});
    }
  }

  @Test
  void localeTranslatesTheViewFromItsBundle() {
    start("-_locale", "es");
    // Both the title and the checkbox text come from the Spanish bundle. The test expects the
    // source label to stay "source".
    assertNotNull(window("Reflexi\u00f3n en un espejo plano"));
    assertEquals("Mostrar rayos virtuales", ((JCheckBox) view.getComponent("checkBoxRays")).getText());
    assertEquals("source", view.getElement("sourceText").get("text"));
  }

  @Test
  void introPageShowsTheDefaultPageForAnyLocale() {
    start("-_locale", "es");
    JFrame intro = window("Intro Page");
    // The intro window keeps this fixed size and loads the default page, even under the "es"
    // locale.
    assertEquals(859, intro.getWidth());
    assertEquals(678, intro.getHeight());
    JEditorPane page = (JEditorPane) ((JScrollPane) intro.getContentPane().getComponent(0)).getViewport().getView();
    assertTrue(page.getPage().getPath().endsWith("/FlatMirror/FlatMirror.html"));
  }

  @Test
  void modelPaneFillsTheCallersFrame() {
    JFrame frame = new JFrame();
    // The model's pane lives in the caller's frame, and the main window does not open.
    assertSame(frame, SwingUtilities.getWindowAncestor(FlatMirror.getModelPane(new String[0], frame)));
    assertNull(window("Reflection by a flat mirror"));
  }

  @Test
  void appletShowsTheSimulationAndStopEndsTheRunLoop() throws Exception {
    // The viewer passes locale=es and MoodleURL=x as applet parameters.
    FlatMirrorApplet applet = (FlatMirrorApplet) AppletViewer.run(FlatMirrorApplet.class.getName(), "locale=es", "MoodleURL=x");
    view = applet._view;
    assertSame(applet.getContentPane(), view.getComponent("drawingFrame"));
    assertEquals("Mostrar rayos virtuales", ((JCheckBox) view.getComponent("checkBoxRays")).getText());
    ((FlatMirror) applet._model).x1 = 6;
    // Only the run loop refreshes the view after a direct change to x1, so seeing 6 here shows the
    // loop is running.
    Thread.sleep(300);
    assertEquals(6, view.getElement("sourceImage").getDouble("x"));
    applet.stop();
    ((FlatMirror) applet._model).x1 = 5;
    Thread.sleep(300);
    // After stop() the second change never reaches the view, which shows the loop has ended.
    assertEquals(6, view.getElement("sourceImage").getDouble("x"));
  }
}
