// The start program (README "Start the app"): starts the backend stand-in (stubs/host/backend) on
// 127.0.0.1, points the app at it (system property newretail.backend) and runs the app from its
// manifest launcher under Robolectric (StartScreens, through JUnit), printing each screen it opens.
// -Dstart.privacy=refuse takes the browse-mode way through the privacy dialogs.
package start;

import backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class StartApp {

    public static void main(String[] args) {
        BackendServer backend = BackendServer.start(Integer.getInteger("newretail.backend.port", 0));
        System.setProperty("newretail.backend", backend.url());
        System.out.println("backend stand-in at " + backend.url());
        Result result = JUnitCore.runClasses(StartScreens.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
