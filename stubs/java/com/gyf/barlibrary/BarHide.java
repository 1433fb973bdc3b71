// Stand-in for the status-bar library com.gyf.barlibrary (barlibrary 2.3.0 is not served by Maven Central):
// only the members this app calls. Which system bars to hide: the app asks for none.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_SHOW_BAR
}
