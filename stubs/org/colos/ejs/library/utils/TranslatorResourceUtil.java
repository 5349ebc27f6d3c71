// Stand-in for the simulation library's TranslatorResourceUtil: reads a program's texts for a
// locale from the properties resource bundle of the given name.
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  /** The text of the key in the bundle for the item's locale, or else the default */
  public String translate(String key, String defaultValue, LocaleItem item) {
    try {
      ResourceBundle.Control control = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);
      return ResourceBundle.getBundle(bundleName, item.getLocale(), control).getString(key);
    } catch (MissingResourceException exc) {
      return defaultValue;
    }
  }
}
