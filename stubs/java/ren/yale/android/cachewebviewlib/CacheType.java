// Stand-in for the WebView cache library ren.yale.android:cachewebviewlib (not served by Maven Central):
// only the members this app calls. NORMAL follows the HTTP cache headers.
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    /**
     * Only NORMAL exists in this stub; the library also offers FORCE.
     */
    NORMAL
}
