// Part of the tests' host (stubs/host): a test class's backend stand-in, started once before its tests with
// the app pointed at it (the newretail.backend setting, and ConstantHttp's host before each test) and stopped after.
package backend;

import com.quarero.newRetail.constant.ConstantHttp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

public abstract class BackendTestBase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("newretail.backend", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointTheAppAtTheBackend() {
        ConstantHttp.HTTP_HOST_CURRENT_GLOBAL = backend.url();
    }
}
