/*
 * Starts the flat-mirror model as an applet: init adds resource search paths and the intro page
 * itself, builds the model with the applet's code base and no arguments, keeps its simulation and
 * view, then calls initEmersion; reset, initialize and stop are handed to the model.
 */
package users.dav.wc.optics.FlatMirror_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class FlatMirrorApplet extends LauncherApplet {
  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadExportTool = false;
  }

  public void init() {
  super.init();
  ResourceLoader.addAppletSearchPath("/users/dav/wc/optics/");
  ResourceLoader.addSearchPath(getCodeBase()+FlatMirror._getModelDirectory());
  ResourceLoader.addSearchPath(FlatMirror._getModelDirectory());
  FlatMirror._addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "/users/dav/wc/optics/FlatMirror/FlatMirror.html");
  // With a parent frame, the model is built under the name drawingFrame in that frame; otherwise
  // name and frame are null.
  if (this.getParentFrame()!=null) {
    _model = new FlatMirror("drawingFrame", getParentFrame(),getCodeBase(),this,null,true);
    _simulation = _model._getSimulation();
    _view = _model._getView();
  } else {
    _model = new FlatMirror(null,null,getCodeBase(),this,null,true);
    _simulation = _model._getSimulation();
    _view = _model._getView();
  }
  _simulation.initEmersion();
  }

  public void _reset() {
      _model._reset();
  }
  
  public void _initialize() {
      _model._initialize();
  }
 
  public void stop() {
      _model._onExit();
  }
  
}
