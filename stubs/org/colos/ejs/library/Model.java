// Stand-in for the simulation library's Model: the base class of a model that a Simulation runs.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;

public abstract class Model {
  public static TranslatorResourceUtil __translatorUtil;
  public String[] __theArguments;
  public LauncherApplet __theApplet;
  public boolean __shouldBreak;

  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();
  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract int _getPreferredStepsPerDisplay();
  public abstract HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem item);

  public void _reset() { _getSimulation().reset(); }

  public void _initialize() {
    _initializeModel();
    _getSimulation().update();
  }

  /** Ends the run loop and frees the model's memory */
  public void _onExit() {
    _getSimulation().pause();
    _freeMemory();
  }

  public boolean _isApplet() { return __theApplet!=null; }

  public LauncherApplet _getApplet() { return __theApplet; }
}
