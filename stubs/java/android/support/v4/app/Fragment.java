// Stand-in for the old support library's Fragment (the app is on AndroidX): arouter-compiler 1.5.2
// looks this class up by name while it reads @Route, and arouter-api tests instanceof it (on Android
// the Jetifier renames both to androidx.fragment.app.Fragment). No class extends it.
package android.support.v4.app;

public class Fragment {
}
