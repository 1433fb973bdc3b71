// Stand-in for the status-bar library com.gyf.barlibrary (barlibrary 2.3.0 is not served by Maven Central):
// only the members this app calls. Which system bars to hide.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
