/*
 * Wires a FlatMirror model to its view and the EJS run loop: the constructor sets run-time flags,
 * links model and simulation both ways, builds the FlatMirrorView, fixes the speed, resets once
 * and picks the locale. The one window, drawingFrame, is also the main window, setViewLocale
 * refills each translatable text of the view, and initEmersion adds a Moodle link when the applet
 * asks for one.
 */
package users.dav.wc.optics.FlatMirror_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class FlatMirrorSimulation extends Simulation {

  public FlatMirrorSimulation(FlatMirror _model, String _simName, Frame _frame, URL _codebase,
  boolean autoplay) {

    videoUtil = new VideoUtilClass();

    // Reading a system property can throw a SecurityException where a security manager forbids it,
    // so any failure means not running under EJS.
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception sec) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    // The model's _simulation and _view fields are set here, before FlatMirror's constructor
    // assigns them again from its own result and getView().
    _model._simulation = this;
    setView(_model._view = new FlatMirrorView(this,_simName,_frame));
    // When running as an applet, the applet takes over the drawingFrame window.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
    // Ten frames a second with the model's preferred one step per frame, so the model advances
    // once per redraw.
    setFPS(10);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Autoplay is switched on before the first reset, so that the reset starts the run.
    if (autoplay) {
      setAutoplay(true);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    // Intro Page matches the name registered through _addHtmlPageInfo; it is shown at 859 by 678.
    addDescriptionPage("Intro Page", 859, 678);
    // An applet's locale parameter chooses the language; otherwise the current locale item is
    // kept.
    if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) {
      setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
    } else {
      setLocaleItem(getLocaleItem(), false);
    }
  }

  public List<String> getWindowsList() {
    List<String> theList = new java.util.ArrayList<String>();
    theList.add("drawingFrame");
    return theList;
  }

  public String getMainWindow() {
    return "drawingFrame";
  }

  protected void setViewLocale() {

    // Each text is looked up by its key, with the quoted literal as the fallback; elements without
    // translatable text are only fetched.
    getView().getElement("drawingFrame").setProperty("title", translateString("View.drawingFrame.title", "\"Reflection by a flat mirror\""))
    .setProperty("size", translateString("View.drawingFrame.size", "\"1002,502\""));
    getView().getElement("drawingPanel").setProperty("xFormat", translateString("View.drawingPanel.xFormat", "null"))
    .setProperty("yFormat", translateString("View.drawingPanel.yFormat", "null"))
    .setProperty("xyFormat", translateString("View.drawingPanel.xyFormat", "\"distance to mirror = 0.00\""))
    .setProperty("TLmessage", translateString("View.drawingPanel.TLmessage", "\"Drag the base of the source to change its position\""));
    getView().getElement("captionText").setProperty("text", translateString("View.captionText.text", "\"Reflection by a flat mirror\""));
    getView().getElement("sourceText").setProperty("text", translateString("View.sourceText.text", "\"source\""));
    getView().getElement("imageText").setProperty("text", translateString("View.imageText.text", "\"image\""));
    getView().getElement("cursor");
    getView().getElement("sourceImage").setProperty("imageFile", translateString("View.sourceImage.imageFile", "\"./FlatMirror/narrow_candle.gif\""));
    getView().getElement("reflectedImage").setProperty("imageFile", translateString("View.reflectedImage.imageFile", "\"./FlatMirror/narrow_candle.gif\""));
    getView().getElement("imageToTop");
    getView().getElement("imageToOrigin");
    getView().getElement("objectToOrigin");
    getView().getElement("objectTopReflection");
    getView().getElement("objectCenterReflection");
    getView().getElement("buttonsPanel");
    getView().getElement("checkBoxRays").setProperty("text", translateString("View.checkBoxRays.text", "\"Show virtual rays\""));
    getView().getElement("buttonReset").setProperty("image", translateString("View.buttonReset.image", "\"/org/opensourcephysics/resources/controls/images/reset.gif\""))
    .setProperty("tooltip", translateString("View.buttonReset.tooltip", "\"Resets the simulation to its initial conditions.\""));
    super.setViewLocale();

  }

  public org.colos.ejs.library.LauncherApplet initEmersion() {
    org.colos.ejs.library.LauncherApplet theApplet = super.initEmersion();
    if (theApplet!=null && theApplet.getParameter("MoodleURL")!=null) {
      eMersion = new org.colos.ejs.library.MoodleConnection(theApplet,this);
    }
    return theApplet;
  }
}
