// Stand-in for the simulation library's LocaleItem: a locale that a simulation can be shown in,
// by name; "_default_" stands for the program's own texts.
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
  private static final Map<String, LocaleItem> items = new HashMap<String, LocaleItem>();
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /** The one item of that name */
  public static LocaleItem getLocaleItem(String name) { return items.computeIfAbsent(name, LocaleItem::new); }

  public boolean isDefaultItem() { return name.equals("_default_"); }

  public Locale getLocale() { return isDefaultItem() ? Locale.ROOT : Locale.forLanguageTag(name.replace('_', '-')); }
}
