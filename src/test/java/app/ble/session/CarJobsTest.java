/*
 * Exercises the key SDK's car-side jobs end to end against a simulated car and backend, recording
 * every callback result as a string in the shared calls list. Each test starts with enrol(), and
 * with connect() where the car must take part. The test then drives an SDK call and waits until
 * calls or events reach an expected size or content. It asserts the recorded order, the bytes the
 * simulated car received and what reached the backend. Many assertions index calls by position, so
 * each test relies on callbacks arriving in the order their requests were made.
 */
package app.ble.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.fennetix.kppsdkv2.digitalkey.callback.BleOtaStatusCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.CalibrationCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DkRevokeReqCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DkShareReqCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DownLoadCalibrationDataCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.GetCalibrationDataCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.GetVehicleModuleCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.PreInstructionCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.PreInstructionInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.RequestInstructionListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The key SDK's jobs over the car link: share and revoke requests signed by the
 * authenticator, the pre-instruction sync, calibration, the image update and the vehicle model.
 */
public class CarJobsTest extends KeyCarTest {
    /**
     * Callback sink for every test; JUnit builds a fresh instance per test, so it starts empty
     * each time, and it is synchronized because SDK callbacks may run on threads other than the
     * test's.
     */
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /**
     * Two signed requests are checked against the public key of the certificate the backend holds
     * for VIN, decoded from Base64 DER. Each result is JSON with data, signature and userId, and
     * the signature is SHA256withRSA over the UTF-8 bytes of data. The third request uses the VIN
     * without its first character and must fail with code 4001001 instead of a signature.
     */
    @Test
    public void signsShareAndRevokeRequestsWithTheKeyOfTheDkdCertificate() throws Exception {
        enrol();
        X509Certificate dkd = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(java.util.Base64.getDecoder().decode(backend.carKeys(VIN).values().iterator().next())));
        DkShareReqCallback share = new DkShareReqCallback() {
            public void onSignSuccess(String sign) {
                calls.add(sign);
            }

            public void onSignFailure(KPPException e) {
                calls.add("" + e.getCode());
            }
        };
        kpp.shareDk(app, VIN, 1000L, 2000L, -1L, "13800000002", -1, 2, share);
        kpp.revokeDk(app, "0123456789abcdef0123456789abcdef", 2, new DkRevokeReqCallback() {
            public void onSignSuccess(String sign) {
                calls.add(sign);
            }

            public void onSignFailure(KPPException e) {
                calls.add("" + e.getCode());
            }
        });
        kpp.shareDk(app, VIN.substring(1), 1000L, 2000L, -1L, "13800000002", -1, 2, share);
        // All three callbacks are awaited before any check, and get(0), get(1) and get(2) assume
        // share, revoke and failed share arrived in that order.
        await("signatures", () -> calls.size() == 3, 5000);
        for (String request : calls.subList(0, 2)) {
            JSONObject signed = new JSONObject(request);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(dkd.getPublicKey());
            signature.update(signed.getString("data").getBytes(StandardCharsets.UTF_8));
            assertTrue(request, signature.verify(Base64.decode(signed.getString("signature"), Base64.DEFAULT)));
            assertEquals(USER, signed.getString("userId"));
        }
        JSONObject shared = new JSONObject(new JSONObject(calls.get(0)).getString("data"));
        assertEquals(VIN, shared.getString("vin"));
        assertEquals("13800000002", shared.getString("sharedMobile"));
        assertEquals("0123456789abcdef0123456789abcdef", new JSONObject(new JSONObject(calls.get(1)).getString("data")).getString("id"));
        assertEquals("4001001", calls.get(2));
    }

    /**
     * Bridges the SDK's pre-instruction sync to the test backend. The fetch reads the queued
     * instructions for the VIN and hands them back in a map keyed by that VIN. The upload posts
     * the car's answers as cmdContents and reports success for the VIN. Forward success or failure
     * lands in calls, which the tests await.
     */
    PreInstructionInterface preInstructions() {
        return new PreInstructionInterface() {
            public void getInstructionList(String vin, PreInstructionCallback callback) {
                HashMap<String, ArrayList<String>> list = new HashMap<>();
                list.put(vin, new ArrayList<>(List.of(list(get("/public/instructions/queryPreExec?vin=" + vin)))));
                callback.onGetPreInstructionListSuccess(list);
            }

            public void uploadInstructionResponseList(String vin, List<String> responses, PreInstructionCallback callback) {
                JsonObject sync = new JsonObject();
                sync.add("cmdContents", new Gson().toJsonTree(responses));
                post("/public/instructions/execResultSync", sync);
                callback.onUploadInstructionListSuccess(vin);
            }

            public void forwardInstructionSuccess() {
                calls.add("forwarded");
            }

            public void forwardInstructionFailure(KPPException e) {
                calls.add("" + e.getCode());
            }
        };
    }

    /**
     * Records the outcome of updateInstructionList, which the sync test expects before
     * "forwarded".
     */
    RequestInstructionListCallback fetched() {
        return new RequestInstructionListCallback() {
            public void onSuccess() {
                calls.add("fetched");
            }

            public void onFailure(KPPException e) {
                calls.add("" + e.getCode());
            }
        };
    }

    /**
     * Both queued instructions must reach the car in queue order, decoded as the car.instructions
     * assertions show. The backend must then hold one result string per instruction in the same
     * order. calls holds exactly "fetched" then "forwarded", so the fetch callback fires before
     * forwarding completes.
     */
    @Test
    public void sendsThePendingPreInstructionsToTheCarAndSyncsItsAnswers() throws Exception {
        enrol();
        connect();
        backend.queueInstruction(VIN, "CgEC");
        backend.queueInstruction(VIN, "CgED");
        kpp.setForwardInstructionImpl(preInstructions());
        kpp.updateInstructionList(fetched());
        await("answers synced", () -> calls.contains("forwarded"), 5000);
        assertEquals(List.of("fetched", "forwarded"), calls);
        assertArrayEquals(new byte[]{0x0a, 0x01, 0x02}, car.instructions.get(0));
        assertArrayEquals(new byte[]{0x0a, 0x01, 0x03}, car.instructions.get(1));
        assertEquals(List.of("AAoBAg==", "AAoBAw=="), backend.instructionResults());
        await("sync end", () -> events.contains("SYNC_DKV_END"), 1000);
    }

    /**
     * With the car silent, one instruction is sent three times (the first send and two resends).
     * The SDK then reports 6002001 as a session failure event and nothing is synced to the
     * backend.
     */
    @Test
    public void givesUpAPreInstructionTheCarDoesNotAnswerAfterTwoResends() throws Exception {
        enrol();
        connect();
        car.answersInstructions = false;
        backend.queueInstruction(VIN, "CgEC");
        kpp.setForwardInstructionImpl(preInstructions());
        kpp.updateInstructionList(fetched());
        awaitClock("resends exhausted", () -> events.contains("BUILD_SECURE_SESSION_FAILURE 6002001"), 40000);
        assertEquals(3, car.instructions.size());
        assertTrue(backend.instructionResults().isEmpty());
    }

    /**
     * Setting the download implementation downloads at once, with no await, for both VINs. Setting
     * it again with nothing changed downloads nothing. The data is written to the car on connect.
     * Five self-calibration calls with arguments 0, 1, 2, 3, 0 reach the car as steps 2, 3, 4, 1,
     * 2 and report "step 1" to "step 5", then "calibrated". The car's measured bytes end up in
     * calibrationData.txt under VIN, and only that VIN is downloaded again.
     */
    @Test
    public void downloadsTheCalibrationWritesItToTheCarAndRunsTheSelfCalibration() throws Exception {
        enrol();
        DownLoadCalibrationDataCallback download = new DownLoadCalibrationDataCallback() {
            public void downloadVehicleList(GetCalibrationDataCallback callback, String unitType) {
                JsonObject query = new JsonObject();
                query.addProperty("unitType", unitType);
                callback.onGetVehicleListSuccess(maps(post("/public/digitalKey/getVehicleCode", query)));
            }

            public void downloadCalibrationData(GetCalibrationDataCallback callback, List<String> vins, String unitType) {
                calls.add("download " + vins);
                JsonObject query = new JsonObject();
                query.addProperty("unitType", unitType);
                query.add("vins", new Gson().toJsonTree(vins));
                callback.onGetCalibrationDataSuccess(maps(post("/public/digitalKey/downloadCalibrationData", query)));
            }
        };
        kpp.setDownloadCalibrationDataImpl(download);
        assertEquals(List.of("download [LNRDK000000000001, LNRDK000000000002]"), calls);
        kpp.setDownloadCalibrationDataImpl(download);
        assertEquals("unchanged: nothing downloaded", 1, calls.size());

        connect();
        // The car holds the downloaded calibration after connect; the test then swaps in 300
        // seeded random bytes as what the car reports back.
        assertEquals("D9DF9ED7458F353D72F4E0FF61381192FE02622738D34E29", hex(car.calibration));
        byte[] measured = new byte[300];
        new java.util.Random(7).nextBytes(measured);
        car.calibration = measured;
        CalibrationCallback steps = new CalibrationCallback() {
            public void onStart(int step) {
            }

            public void onSuccess(int step) {
                calls.add("step " + step);
            }

            public void onAllSuccess() {
                calls.add("calibrated");
            }

            public void onFailure(KPPException e) {
                calls.add("" + e.getCode());
            }
        };
        // Each call waits for one new entry before the next, so no step overlaps; calls.size() is
        // captured in done first because the lambda needs an effectively final value.
        for (int step = 0; step < 5; step++) {
            int done = calls.size();
            kpp.selfCalibration(step % 4, steps);
            await("step " + step, () -> calls.size() > done, 5000);
        }
        await("calibration data", () -> calls.contains("calibrated"), 5000);
        assertEquals(List.of("step 1", "step 2", "step 3", "step 4", "step 5", "calibrated"), calls.subList(1, 7));
        assertEquals(List.of(2, 3, 4, 1, 2), car.steps);
        // The stored file is a JSON object keyed by VIN whose hex value is compared in upper case,
        // because the value may be written in lower case.
        assertEquals(hex(measured), new JSONObject(new String(app.openFileInput("calibrationData.txt").readAllBytes(),
                StandardCharsets.UTF_8)).getString(VIN).toUpperCase());
        kpp.setDownloadCalibrationDataImpl(download);
        assertEquals("changed on the car: downloaded again", "download [LNRDK000000000001]", calls.get(calls.size() - 1));
    }

    /**
     * The version payload carries an 8-byte big-endian version 2, a 16-byte IV and a 64-byte
     * signData, and the SDK answers "need true". A 400-byte image is sent with its SHA-256 digest
     * as signData and reported in 160-byte steps: 160/400, 320/400, 400/400. Verifying it raises
     * no 10007001 event within a second. The same image sent again with a 32-byte signData that is
     * not its digest adds three more progress entries, seven in all, and verification then raises
     * 10007001.
     */
    @Test
    public void checksTheVersionSendsTheImageAndVerifiesIt() throws Exception {
        enrol();
        connect();
        BleOtaStatusCallback status = new BleOtaStatusCallback() {
            public void updateOtaProcess(int sent, int total) {
                calls.add(sent + "/" + total);
            }

            public void needUpdateOta(boolean need) {
                calls.add("need " + need);
            }

            public void updateOtaFailure(KPPException e) {
                calls.add("" + e.getCode());
            }

            public void updateOtaSuccess() {
                calls.add("updated");
            }

            public void alreadyUpToDate() {
                calls.add("up to date");
            }
        };
        JSONObject version = new JSONObject().put("versionNumber", b64(ByteBuffer.allocate(8).putLong(2).array()))
                .put("iv", b64(new byte[16])).put("signData", b64(new byte[64]));
        kpp.checkVehicleVersion(version.toString(), status);
        await("version checked", () -> calls.contains("need true"), 5000);

        byte[] image = new byte[400];
        new java.util.Random(3).nextBytes(image);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(image);
        kpp.updateVehicleImage(new JSONObject().put("mirrorData", b64(image)).put("signData", b64(digest)).toString(), status);
        await("image sent", () -> calls.contains("400/400"), 10000);
        assertEquals(List.of("need true", "160/400", "320/400", "400/400"), calls);
        assertArrayEquals(image, car.image);
        kpp.verifyVehicleImage();
        idle(1000);
        assertFalse(events.contains("BUILD_SECURE_SESSION_FAILURE 10007001"));

        kpp.updateVehicleImage(new JSONObject().put("mirrorData", b64(image)).put("signData", b64(new byte[32])).toString(), status);
        await("image sent again", () -> calls.size() == 7, 10000);
        kpp.verifyVehicleImage();
        await("image refused", () -> events.contains("BUILD_SECURE_SESSION_FAILURE 10007001"), 5000);
    }

    @Test
    public void readsTheVehicleModel() throws Exception {
        // The model is set on the simulated car before connecting, and onSuccess returns those
        // bytes, read back as UTF-8.
        car.model = "V01-B";
        enrol();
        connect();
        kpp.getVehicleModel(new GetVehicleModuleCallback() {
            public void onSuccess(byte[] model) {
                calls.add(new String(model, StandardCharsets.UTF_8));
            }

            public void onFailure(KPPException e) {
                calls.add("" + e.getCode());
            }
        });
        await("model", () -> !calls.isEmpty(), 5000);
        assertEquals(List.of("V01-B"), calls);
    }

    /**
     * Flattens a backend answer of the form {"data":[{...}, ...]} into one string map per array
     * item. Each value is read with getAsString, so the values are expected to be JSON primitives;
     * for example {"data":[{"vin":"X","n":3}]} gives [{vin=X, n=3}].
     */
    static List<Map<String, String>> maps(JsonElement answer) {
        List<Map<String, String>> maps = new ArrayList<>();
        for (JsonElement item : answer.getAsJsonObject().getAsJsonArray("data")) {
            Map<String, String> map = new HashMap<>();
            item.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
            maps.add(map);
        }
        return maps;
    }

    /**
     * NO_WRAP keeps the Base64 text on one line, so it can sit inside a JSON string value
     * unchanged.
     */
    static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Two upper-case hex digits per byte, with negative bytes formatted in 8 bits; for example
     * {0x0A, (byte) 0xFF} gives "0AFF".
     */
    static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02X", b));
        }
        return out.toString();
    }
}
