// Stand-in for the web browser that hosts an applet: runs the applet class named first on the
// command line in a window, with the folder that it is loaded from as its codebase and the
// name=value arguments that follow as its parameters (width and height size the window).
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

public class AppletViewer implements AppletStub {
  private final Map<String, String> parameters = new HashMap<String, String>();
  private final URL codeBase;

  private AppletViewer(URL codeBase) { this.codeBase = codeBase; }

  public static void main(String[] args) throws ReflectiveOperationException { run(args); }

  public static Applet run(String... args) throws ReflectiveOperationException {
    Class<?> appletClass = Class.forName(args[0]);
    AppletViewer viewer = new AppletViewer(appletClass.getProtectionDomain().getCodeSource().getLocation());
    for (int i=1; i<args.length; i++) {
      String[] parameter = args[i].split("=", 2);
      viewer.parameters.put(parameter[0], parameter[1]);
    }
    Applet applet = (Applet) appletClass.getDeclaredConstructor().newInstance();
    applet.setStub(viewer);
    JFrame frame = new JFrame(args[0]);
    frame.add(applet);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    applet.start();
    frame.setSize(Integer.parseInt(viewer.parameters.getOrDefault("width", "800")), Integer.parseInt(viewer.parameters.getOrDefault("height", "600")));
    frame.setVisible(true);
    return applet;
  }

  public boolean isActive() { return true; }

  public URL getDocumentBase() { return codeBase; }

  public URL getCodeBase() { return codeBase; }

  public String getParameter(String name) { return parameters.get(name); }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
