// Stand-in for the simulation library's ResourceLoader: finds resources by name on the class path
// or at a URL, as given and then under each search path.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>(List.of(""));
  private static final Map<String, ImageIcon> icons = new HashMap<String, ImageIcon>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  public static URL getResource(String name) {
    String relative = name.startsWith("./") ? name.substring(2) : name;
    for (String path : searchPaths) {
      String full = path+relative;
      try {
        URL url = full.contains(":") ? new URL(full) : ResourceLoader.class.getResource(full.startsWith("/") ? full : "/"+full);
        if (url!=null) {
          url.openStream().close();
          return url;
        }
      } catch (IOException exc) { } // not under this path
    }
    return null;
  }

  public static ImageIcon getIcon(String name) {
    return icons.computeIfAbsent(name, key -> {
      URL url = getResource(key);
      return url==null ? null : new ImageIcon(url);
    });
  }
}
