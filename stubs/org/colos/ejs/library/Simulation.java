// Stand-in for the simulation library's Simulation: runs a model in a loop, shows it in a view,
// opens its description pages and translates its texts for the locale in force.
package org.colos.ejs.library;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.control.ControlFrame;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A Swing timer runs step every 100 ms unless setFPS changes its delay, doing the model's step
 * stepsPerDisplay times and then update, which refreshes the model and then the view; reset
 * pauses, resets and initializes the model, updates, and restarts the timer only under autoplay.
 */
public abstract class Simulation {
  protected Object videoUtil;
  protected Object eMersion;
  private boolean underEjs;
  private boolean autoplay;
  private int stepsPerDisplay = 1;
  private Model model;
  private View view;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Map<String, JEditorPane> descriptionPages = new HashMap<String, JEditorPane>();
  private final Timer timer = new Timer(100, event -> step());

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public static void setPathToLibrary(String path) { } // nothing here reads the library's folder

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { } // resources are found through ResourceLoader

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000/fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    update();
    if (autoplay) timer.start();
  }

  public void pause() { timer.stop(); }

  private void step() {
    for (int i=0; i<stepsPerDisplay; i++) model._stepModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void addDescriptionPage(String name, int width, int height) {
    JEditorPane page = new JEditorPane();
    page.setEditable(false);
    JFrame window = new JFrame();
    window.add(new JScrollPane(page));
    window.setSize(width, height);
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.setVisible(true);
    descriptionPages.put(name, page);
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Shows the view and the description pages in the item's locale */
  public void setLocaleItem(LocaleItem item, boolean updateMenu) {
    localeItem = item;
    setViewLocale();
    descriptionPages.forEach((name, page) -> {
      HtmlPageInfo info = model._getHtmlPageInfo(name, item);
      if (info==null) return;
      ((JFrame) SwingUtilities.getWindowAncestor(page)).setTitle(info.getTitle());
      try {
        page.setPage(ResourceLoader.getResource(info.getLink()));
      } catch (IOException exc) {
        System.err.println("Description page not found: "+info.getLink());
      }
    });
  }

  public String translateString(String key, String defaultValue) {
    return Model.__translatorUtil.translate(key, defaultValue, localeItem);
  }

  /** Shows the windows, once the subclass has set their texts */
  protected void setViewLocale() {
    for (String name : getWindowsList()) {
      ((ControlFrame) view.getElement(name)).show(name.equals(getMainWindow()) && !underEjs);
    }
  }

  /** No eMersion server is reached here */
  public LauncherApplet initEmersion() { return model._getApplet(); }

  public void processArguments(String[] args) {
    if (args!=null) for (int i=0; i<args.length-1; i++) {
      if (args[i].equals("-_locale")) setLocaleItem(LocaleItem.getLocaleItem(args[++i]), false);
    }
  }
}
