// Stand-in for the old support library's Fragment (the app is on AndroidX): arouter-compiler 1.5.2
// looks this class up by name while it reads @Route and takes a route target that extends it for a
// fragment route, and arouter-api tests instanceof it and sets the arguments (on Android the Jetifier
// renames both to androidx.fragment.app.Fragment). Here it is AndroidX's Fragment under the old name:
// BaseRxFragment extends it, so the key screen's fragments are fragment routes.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
