package com.quarero.newRetail.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.quarero.newRetail.activity.MainActivity;
import com.quarero.newRetail.blue.bean.DkDownResponse;
import com.quarero.newRetail.blue.bean.DkResponse;
import com.quarero.newRetail.blue.interfaces.BlueCallBackListener;
import com.quarero.newRetail.blue.interfaces.BlueSdkListener;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.utils.GsonUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import start.Screens;

/**
 * The key SDK's bootstrap (job A15) through BlueControlHelpUtils, in the order MainActivity.blueHandler
 * runs it after login, against the backend: enrol hook, init with the backend's certificates, login,
 * authenticators (which enrol the key holder), key list, calibration hooks; then logout.
 */
@RunWith(RobolectricTestRunner.class)
public class BlueControlHelpUtilsTest {

    static final String VIN1 = "LNRDK000000000001";
    static final String VIN2 = "LNRDK000000000002";
    private static BackendServer backend;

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
    public void newProcess() {
        BlueKeyTestSupport.pointAt(backend);
        KPPManager.getInstance().remoteService = null;
        DkfBase.reset();
        BlueControlHelpUtils.getInstance().cleanUserDataSdk();
    }

    /** What a BlueSdkListener heard: null until it is called, "ok" or the failure. */
    static class Outcome implements BlueSdkListener {
        volatile String result;

        @Override
        public void onSuccess() {
            result = "ok";
        }

        @Override
        public void onFailure(KPPException e) {
            result = e.getCode() + " " + e.getDescription();
        }

        String await(String what) {
            Screens.waitFor(what, () -> result != null, 20000);
            return result;
        }
    }

    /**
     * MainPresenter.updateDkList's list hook (the home screen's, written the same way here): key ids
     * of the certificate, then the keys, from the backend.
     */
    static class KeyListHook implements DKListInterface {
        @Override
        public void downLoadDKIdList(String certNo, DKListCallback callback) {
            Map<String, Object> map = new HashMap<>();
            map.put("certNo", certNo);
            BlueToothOkHttpUtils.postRequest(Api.API_BLUE_HEAD_URL + "public/digitalKey/list", map, new BlueCallBackListener() {
                @Override
                public void onSuccess(String body) {
                    ArrayList<String> ids = new ArrayList<>();
                    for (DkResponse.DataBean datum : GsonUtil.gsonToBean(body, DkResponse.class).getData()) {
                        ids.add(datum.getDkId());
                    }
                    callback.onGetDkIdListSuccess(ids);
                }

                @Override
                public void onFailure(String msg) {
                    callback.onGetDkIdListFailure(new KPPException(1001, msg));
                }
            }, "test");
        }

        @Override
        public void downLoadDKList(String certNo, List<String> dkIds, DKListCallback callback) {
            Map<String, Object> map = new HashMap<>();
            map.put("dkdCertNum", certNo);
            map.put("dkIds", dkIds);
            BlueToothOkHttpUtils.postRequest(Api.API_BLUE_HEAD_URL + "public/digitalKey/downloadDk", map, new BlueCallBackListener() {
                @Override
                public void onSuccess(String body) {
                    callback.onGetDkListSuccess(new ArrayList<>(GsonUtil.gsonToBean(body, DkDownResponse.class).getData()));
                }

                @Override
                public void onFailure(String msg) {
                    callback.onGetDkListFailure(new KPPException(1001, msg));
                }
            }, "test");
        }
    }

    /** blueHandler's messages 0, 1 and 2 and what message 2's success starts. */
    static void bootstrap() {
        Application app = RuntimeEnvironment.getApplication();
        BlueControlHelpUtils blue = BlueControlHelpUtils.getInstance();
        blue.setDKDEnrollImplSdk("MainActivity", app);
        Outcome init = new Outcome();
        blue.initSdk(init, "MainActivity");
        assertEquals("ok", init.await("initSdk"));
        Outcome login = new Outcome();
        blue.loginSdk(login);
        assertEquals("ok", login.await("loginSdk"));
        Outcome authenticators = new Outcome();
        blue.setAuthenticatorSdk(authenticators);
        assertEquals("ok", authenticators.await("setAuthenticatorSdk"));
        String[] listed = new String[1];
        blue.setUpdateDKListImplSdk(new KeyListHook(), new MainActivity.updateDKListCallBack() {
            @Override
            public void onComplete() {
                listed[0] = "complete";
            }

            @Override
            public void onError() {
                listed[0] = "error";
            }
        });
        Screens.waitFor("updateDkList", () -> listed[0] != null, 20000);
        assertEquals("complete", listed[0]);
        blue.setDownloadCalibrationDataImpl(app);
    }

    @Test
    public void afterLoginTheKeysOfTheUsersCarsAreInstalledAndLogoutEndsTheSession() throws Exception {
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        bootstrap();
        BlueControlHelpUtils blue = BlueControlHelpUtils.getInstance();
        Application app = RuntimeEnvironment.getApplication();
        String certNo = KPPManager.getInstance().getDkdCertNum(app, Config.getUserId(), 2);
        assertNotNull("the key holder is enrolled", certNo);
        assertEquals("one key per car", 2, backend.keysOf(certNo).size());
        assertTrue(blue.checkDkExistSdk(VIN1));
        assertTrue(blue.checkDkExistSdk(VIN2));
        assertFalse(blue.checkDkExistSdk("LNRDK000000000009"));

        // MainActivity.logout's key-SDK part
        blue.cleanUserDataSdk();
        blue.logoutSdk(null);
        KPPException[] refused = new KPPException[1];
        KPPManager.getInstance().connectCar(VIN1, e -> refused[0] = e);
        Screens.runFor(0);
        assertNotNull("logged out: no car connects", refused[0]);
        assertEquals(1001002, refused[0].getCode());
    }
}
