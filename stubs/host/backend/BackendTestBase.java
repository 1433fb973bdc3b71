// Part of the tests' host (stubs/host): a test class's backend stand-in, started once before its tests with
// the app pointed at it (the newretail.backend setting, and ConstantHttp's host before each test) and stopped after;
// logInAt signs a user in at it as the login screen's request does.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarero.newRetail.constant.ConstantHttp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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

    /** The backend's answer to the app's login request for this user: its data (token, no, id, phone, userName). */
    public static JsonObject logInAt(BackendServer backend, String userCode, String passwordMd5) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("userCode", userCode);
        body.addProperty("password", passwordMd5);
        Request request = new Request.Builder().url(backend.url() + "/api/jac-admin/admin/userBaseInformation/userLogin")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }
}
