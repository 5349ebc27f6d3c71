package users.dav.wc.optics.FlatMirror_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Model for a source in front of a flat mirror at x = 0. The image is drawn at -x1, the same
 * distance behind the mirror as the source is in front.
 */
public class FlatMirror extends Model {

  public FlatMirrorSimulation _simulation = null;
  public FlatMirrorView _view = null;
   public FlatMirror _model = this;

    private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap;

    
    /**
     * Creates an html description page for the model
     */
    public static void _addHtmlPageInfo(String className, String itemName, String title, String resourceString) {
        // Needs __htmlPagesMap, which the static block creates. A class name gets its own set the
        // first time it is used. The page is stored only if itemName resolves to a LocaleItem.
        Set<HtmlPageInfo> htmlSet = __htmlPagesMap.get(className);
        if (htmlSet==null) {
            htmlSet = new HashSet<HtmlPageInfo>();
            __htmlPagesMap.put(className,htmlSet); 
        }
        LocaleItem item = LocaleItem.getLocaleItem(itemName);
        if (item!=null) htmlSet.add(new HtmlPageInfo(item,title, resourceString));
    }

      /**
       * Returns the page whose locale equals item, or else a page for the default locale, or else
       * null. Also returns null when the class name has no pages.
       */
      public static HtmlPageInfo _getHtmlPageClassInfo(String className, LocaleItem item) {
          Set<HtmlPageInfo> htmlSet = __htmlPagesMap.get(className);
          if (htmlSet==null) return null;
          HtmlPageInfo def = null;
          for (HtmlPageInfo info : htmlSet) {
              // Set order is not fixed, so if several default-locale pages exist, the one seen
              // last wins.
              if (info.getLocaleItem().isDefaultItem()) def = info;
              if (info.getLocaleItem().equals(item)) return info;
          }
          return def;
      }

     public HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem item) {
        return _getHtmlPageClassInfo(className, item);
    }

      // Class methods to avoid the need  to create an instance before getting these values
    public static String _getEjsModel() { return "/users/dav/wc/optics/FlatMirror.xml"; }
    public static String _getModelDirectory() { return "users/dav/wc/optics/"; }
    
    public static Dimension _getEjsAppletDimension() {
          return new Dimension(1002,525);
      }
    
    public static Set<String> _getEjsResources() {
        Set<String> theSet = new HashSet<String>();
        theSet.add("/users/dav/wc/optics/FlatMirror/FlatMirror.html");
        theSet.add("/users/dav/wc/optics/FlatMirror/narrow_candle.gif");
        theSet.add("/users/dav/wc/optics/FlatMirror/FlatMirror.html");
        theSet.add("/users/dav/wc/optics/FlatMirror/FlatMirror.jpg");
        theSet.add("/users/dav/wc/optics/FlatMirror/narrow_candle.gif");
        return theSet;
    }
      

    /**
     * "-_lookAndFeel" takes the next argument as its value. For the decoration flags, the last one
     * given wins. Decoration is applied only together with a look-and-feel.
     */
    public static boolean _common_initialization(String[] args) {
        String lookFeel = null;
        boolean decoration = true; // as default
        if (args!=null) for (int i=0; i<args.length; i++) {
          if (args[i].equals("-_lookAndFeel")) lookFeel = args[++i];
          else if (args[i].equals("-_decorateWindows")) decoration = true;
          else if (args[i].equals("-_doNotDecorateWindows")) decoration = false;
        }
      if (lookFeel!=null) OSPRuntime.setLookAndFeel(decoration,lookFeel);
      
      ResourceLoader.addSearchPath(FlatMirror._getModelDirectory()); 
      boolean underEjs = false;
      try {
        // System.getProperty can throw SecurityException under a security manager; that case
        // counts as not running under EJS.
        if (System.getProperty("osp_ejs")!=null) {
          underEjs = true;      
          Simulation.setPathToLibrary("C:/Users/user/ejs/EJS_4.3.7/bin/config/");
        }
      } catch (Exception exc) {
        underEjs = false;
      }
      // The screen number may be given as the "screen" system property
      try {
         // A missing or non-numeric "screen" property makes parseInt throw, and the default screen
         // is left unchanged.
         EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
      } catch (Exception exc) {}
      if (!underEjs) Simulation.setPathToLibrary("C:/Users/user/ejs/EJS_4.3.7/bin/config/");
      // The intro page is registered under the default locale, so lookups for any locale fall back
      // to it.
      FlatMirror._addHtmlPageInfo("Intro Page","_default_", "Intro Page", "/users/dav/wc/optics/FlatMirror/FlatMirror.html");
      return true;
    }
    
    public static void main(String[] args) {
        if (!_common_initialization(args)) {
            if (OSPRuntime.isLauncherMode()) return;
            System.exit(-1);
        }
        new FlatMirror(args);
    }
    
    
    public static JComponent getModelPane(String[] args, JFrame frame) {
        if (!_common_initialization(args)) return null;
        // Builds an autoplaying model whose view is placed in the given frame, and returns only
        // its drawingFrame component.
        return (JComponent) new FlatMirror("drawingFrame",frame,null,null,args,true)._getView().getComponent("drawingFrame");
    }
    
    public FlatMirror() {
        this(null, null, null, null, null, false);
    }
    
    public FlatMirror(String[] args) {
        this(null, null, null, null, args, true);
    }
    
    /**
     * Main constructor which includes the URL, optional applet, and auto-play
     */
    public FlatMirror(String _simName, Frame _frame, java.net.URL _codeBase, LauncherApplet _applet, String[] _args, boolean autoplay) {
        __theArguments = _args;
        __theApplet = _applet;
        java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
        if (_nf instanceof java.text.DecimalFormat) ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
        // The simulation constructor also sets _simulation and _view on this model. Arguments are
        // processed only after the simulation and view exist.
        _simulation = new FlatMirrorSimulation(this, _simName, _frame, _codeBase, autoplay);
        _view = (FlatMirrorView) _simulation.getView();
        _simulation.processArguments(_args);
    }
    
    /**
     * Returns the Ejs model name
     */
    public String _getClassEjsModel() { return _getEjsModel();  }
    
    /**
     * Returns the Ejs model resources
     */
    public Set<String> _getClassEjsResources() { return _getEjsResources();  }
    
    /**
     * Returns the directory where this model is located
     */
    public String _getClassModelDirectory() { return _getModelDirectory();  }
    
    /**
     * Returns the View of this model
     */
    public View _getView() {  return _view;  }
    
    /**
     * Returns the Simulation linked to this model
     */
    public Simulation _getSimulation() {  return _simulation;  }
    
    public int _getPreferredStepsPerDisplay() { return 1; }
    
    /**
     * The method called by EJS to reset the model
     */
    public void _resetModel() { _isEnabled_evolution1 = true;
    // maxX must be set before x1, because x1 is derived from it: 8.0 / 2 gives 4.0.
    maxX = 8.0;
    maxY = 1.0;
    candleSize = 1.1;
    y1 = 0.03;
    x1 = maxX/2;
    showRays = false;
    }
    
    public void _initializeSolvers() {  } // May be overriden 
    /**
     * The method called by EJS to initialize the model
     */
    public void _initializeModel() {  __shouldBreak=false; 
_initializeSolvers();
    }
    
    public void _automaticResetSolvers() {  }
    public void _resetSolvers() {  }
    
    /**
     * The method called by EJS to advance the model one step in time
     */
    public void _stepModel() {  __shouldBreak=false;
    // Skipped when _setPageEnabled("Evol Page", false) has been called.
    if (_isEnabled_evolution1) { _evolution1(); }
    if (__shouldBreak) return; 
    }
    
    /**
     * The method called by EJS in each simulation loop to refresh the EjsControl
     */
    public void _updateModel() {  __shouldBreak=false;
    }
    
    /**
     * Garbage collect every allocated object that did not use the EJS memory management
     */
    public void _freeMemory() {  System.gc();
    }
    
    // -------------------------
    // Model Variables
    // -------------------------
    
    /** "maxX" Model variable
     *  specifies maximum x in drawing panel
     */
    public  double maxX = 8.0;
    
    /** "maxY" Model variable
     *  maximum y value in source
     */
    public  double maxY = 1.0;
    
    /** "candleSize" Model variable
     *  real size of candle
     */
    public  double candleSize = 1.1;
    
    /** "y1" Model variable
     *  vertical position of object
     */
    public  double y1 = 0.03;
    
    /** "x1" Model variable
     *  position of object
     */
    public  double x1 = maxX/2;
    
    /** "showRays" Model variable
     *  whether to show virtual rays
     */
    public  boolean showRays = false;
    
    private boolean _isEnabled_evolution1 = true;
    
    /**
        * Sets to true/false the page description model
        * @param _name the name of the page that has to be switched on or off
        * @param _state <ul>
        *  <li> <code>_state=='true'</code> to enable the page.
        *  <li> <code>_state!='true'</code> to disable the page (null, false and any other value
        *  supported in the future).
        *  </ul>
        */
    public void _setPageEnabled(String _name, boolean _state) {
        boolean _found = false;
        // "Evol Page" is the only name recognised; any other name just prints a warning.
        if ("Evol Page".equals(_name)) { _found = true; _isEnabled_evolution1 = _state; }
        if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_name);
    }
    
    static {
	ToolForData.setTool(new ToolForDataFull());
	__translatorUtil = new TranslatorResourceUtil("users.dav.wc.optics.FlatMirror_pkg.FlatMirror");

        // Static initialisation finishes before main or the applet can call _addHtmlPageInfo, so
        // the map is always ready for them.
        __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
    }

    
    // -------------------------
    // Model interaction methods
    // -------------------------
    
    /**
     * "evolution1" Evolution
     */
    public void _evolution1() { 
    }
    
    
    
    
    // -------------------------
    // Custom Methods
    // -------------------------
    
    public double _method_for_drawingPanel_minimumX() {
// The panel is symmetric about the mirror, from -maxX to maxX, so the image at -x1 stays visible.
return -maxX;
    }
    
    
    public double _method_for_drawingPanel_minimumY() {
return -maxY;
    }
    
    
    public double _method_for_captionText_y() {
// The caption sits above the source: 3 × maxY = 3.0.
return 3*maxY;
    }
    
    
    public double _method_for_imageText_x() {
return -x1;
    }
    
    
    public void _method_for_sourceImage_dragAction() {
// y1 is reset on every drag, so the source moves only horizontally.
y1 = 0.03;
// Clamps x1 to [0.2, 0.9·maxX], which is [0.2, 7.2] for maxX = 8. The lower bound keeps x1
// positive for the division in the ray slope.
x1 = Math.max(0.2,x1);
x1 = Math.min(0.9*maxX,x1);
// Keep x1 in limits and leave room for drag
    }
    
    
    public double _method_for_reflectedImage_x() {
return -x1;
    }
    
    
    public double _method_for_imageToTop_x() {
return -x1;
    }
    
    
    public double _method_for_imageToOrigin_sizeX() {
return -x1;
    }
    
    
    public double _method_for_objectTopReflection_sizeX() {
// Rays reach 0.9·maxX, the largest x1 a drag allows.
return 0.9*maxX;
    }
    
    
    public double _method_for_objectCenterReflection_sizeX() {
return 0.9*maxX;
    }
    
    
    public double _method_for_objectCenterReflection_sizeY() {
// Drop of the ray across its horizontal run: slope -candleSize/x1 times 0.9·maxX. Example: 7.2 ×
// 1.1 / 4 gives -1.98. At x1 = 0.2 it reaches -39.6.
return -0.9*maxX*candleSize/x1;
    }
    
    
    public void _method_for_buttonReset_action() {
_reset();
    }

}
