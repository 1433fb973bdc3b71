/*
 * Process-wide static state; AppletSimulator sets ready after installing the applet succeeds.
 */
package app.card.applet;

public class AppletState {
    public static final String label = "";

    public static AppletSimulator simulatorHost;
    public static boolean ready;
}
