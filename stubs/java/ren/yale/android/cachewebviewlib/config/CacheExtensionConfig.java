// Stand-in for the WebView cache library ren.yale.android:cachewebviewlib (not served by Maven Central):
// only the members this app calls. The URL extensions whose responses are cached.
package ren.yale.android.cachewebviewlib.config;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CacheExtensionConfig {

    /**
     * Starts empty in this stub, unlike the library's default extension list.
     */
    private final Set<String> extensions = new HashSet<>();

    public CacheExtensionConfig addExtension(String extension) {
        extensions.add(extension.replace(".", "").toLowerCase(Locale.ROOT));
        return this;
    }

    public boolean canCache(String extension) {
        return extension != null && extensions.contains(extension.toLowerCase(Locale.ROOT));
    }
}
