// Part of the host (Robolectric, registered in src/test/resources/robolectric.properties): on a device
// ARouter finds the route classes that arouter-compiler generated (ARouter$$Root$$..., $$Group$$,
// $$Providers$$) by reading the APK's dex files; here the app's code is the class path, so the same
// question is answered from it.
package start;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

@Implements(ClassUtils.class)
public class ShadowArouterClassUtils {

    /** The names of the classes directly in that package. */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowArouterClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    add(names, path, e.nextElement().getName());
                }
            } else {
                for (File file : new File(url.toURI()).listFiles()) {
                    add(names, path, path + "/" + file.getName());
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String path, String entry) {
        String name = entry.substring(path.length() + 1);
        // Unlike ARouter, which keeps every class name starting with the package name, only
        // classes directly in the package count here.
        if (entry.startsWith(path + "/") && name.endsWith(".class") && !name.contains("/")) {
            names.add((path + "/" + name.substring(0, name.length() - 6)).replace('/', '.'));
        }
    }
}
