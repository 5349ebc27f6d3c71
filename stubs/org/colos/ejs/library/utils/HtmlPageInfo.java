// Stand-in for the simulation library's HtmlPageInfo: a description page's title and resource,
// for one locale.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem item;
  private final String title;
  private final String link;

  public HtmlPageInfo(LocaleItem item, String title, String link) {
    this.item = item;
    this.title = title;
    this.link = link;
  }

  public LocaleItem getLocaleItem() { return item; }

  public String getTitle() { return title; }

  public String getLink() { return link; }
}
