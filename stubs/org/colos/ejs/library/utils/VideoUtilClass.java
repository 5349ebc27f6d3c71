// Plain stand-in for the simulation library's video capture utility: no video is captured here.
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
