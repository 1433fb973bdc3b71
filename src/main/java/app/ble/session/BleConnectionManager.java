/*
 * Runs one sync round at a time against the connected vehicle. forwardInstruction asks the app's
 * StatusListener for the pending list, storeInstructions keeps it, and sendInstructionList starts
 * at index 0. Each answer then goes through recordAnswer and sendWaitingInstructions, which move
 * sendIndex on until the collected answers are stored and uploaded. currentVin, sendIndex and the
 * two maps hold the state of the round in progress, so a new sendInstructionList resets the index
 * and the answer list of its VIN. Sends go through the service's submitTask, and reply timeouts
 * run on a handler thread that is created on first use.
 */
package app.ble.session;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.Base64;

import app.kpp.ipc.EventListener;
import app.kpp.ipc.StatusListener;
import app.storage.local.prefs.ApduReader;
import ble.packet.transfer.GattSession;
import promise.Promise;
import promise.timeout.TimeoutHandle;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pre-instruction sync (the service's event handler): asks the app for the instructions pending
 * for a vehicle, sends them one by one to the connected vehicle on channel 7, collects its answers
 * and hands them back to the app to upload. The lists are kept in prefs "WhiteListData" and the
 * answers not yet uploaded in "WhiteListRsp", both JSON by VIN.
 */
public class BleConnectionManager {
    public static final String TAG = "InstructionManager";

    public final KPPService service;
    public StatusListener instructionInterface;
    public InstructionListCallback preInstruction;
    public EventListener signCallback;
    /** The link of the vehicle the instructions go to. */
    public BleDeviceHolder tboxSession;
    public HandlerThread workThread;
    public Handler workHandler;
    public final Runnable timeoutTask = new HeartbeatRunnable(this);
    /** Instructions by VIN, as the app fetched them. */
    public final Map<String, ArrayList<String>> instructionReqMap = new HashMap<>();
    /** The vehicle's answers by VIN, in the order sent. */
    public final Map<String, List<String>> instructionMap = new HashMap<>();
    /** VINs whose instructions were sent and not yet uploaded. */
    public final Set<String> instructionTypes = new HashSet<>();
    /**
     * VIN of the round in progress; sendInstructionList sets it and every later step of the round
     * reads it.
     */
    public String currentVin;
    /**
     * Position in currentVin's instruction list of the instruction sent last;
     * sendWaitingInstructions increments it before comparing.
     */
    public int sendIndex;
    public int retryCount;
    public boolean syncDkRequired;
    public boolean pullAgain;
    /**
     * True while an answer is expected; recordAnswer clears it, and onInstructionResponse accepts
     * an answer only while it is set.
     */
    public boolean waitingResponse;

    public BleConnectionManager(KPPService service) {
        this.service = service;
    }

    /**
     * The static accessors below read and write the same public fields as direct access, take the
     * manager as an argument and hold no logic of their own.
     */
    public static KPPService getService(BleConnectionManager manager) {
        return manager.service;
    }

    public static BleDeviceHolder getTboxSession(BleConnectionManager manager) {
        return manager.tboxSession;
    }

    public static EventListener getSignCallback(BleConnectionManager manager) {
        return manager.signCallback;
    }

    public static void setSignCallback(BleConnectionManager manager, EventListener callback) {
        manager.signCallback = callback;
    }

    public static Map<String, ArrayList<String>> getInstructionReqMap(BleConnectionManager manager) {
        return manager.instructionReqMap;
    }

    public static Map<String, List<String>> getInstructionMap(BleConnectionManager manager) {
        return manager.instructionMap;
    }

    public static Set<String> getInstructionTypes(BleConnectionManager manager) {
        return manager.instructionTypes;
    }

    public static StatusListener getInstructionInterface(BleConnectionManager manager) {
        return manager.instructionInterface;
    }

    public static InstructionListCallback getPreInstruction(BleConnectionManager manager) {
        return manager.preInstruction;
    }

    public static boolean isPullAgain(BleConnectionManager manager) {
        return manager.pullAgain;
    }

    public static void setPullAgain(BleConnectionManager manager, boolean pullAgain) {
        manager.pullAgain = pullAgain;
    }

    public static void setWaitingResponse(BleConnectionManager manager, boolean waiting) {
        manager.waitingResponse = waiting;
    }

    public static void storeInstructionsStatic(BleConnectionManager manager, Map response) {
        manager.storeInstructions(response);
    }

    /** The app syncs the key list again; the promise settles with its result. */
    public static Promise getRequestAsync(BleConnectionManager manager) {
        // The promise is returned before updateDkList answers; whatever settles it does so through
        // the SyncInstructionCallback built here.
        Promise promise = new Promise();
        manager.service.updateDkList(new SyncInstructionCallback(manager, promise));
        return promise;
    }

    /** Sends one instruction to the vehicle and answers with its reply (10 s at most). */
    public static Promise<byte[]> sendBytesRequestStatic(BleConnectionManager manager, byte[] data) {
        // Rejects at once with code 7015001 when there is no holder or the holder has no session,
        // so no timeout is armed.
        if (manager.tboxSession == null || manager.tboxSession.session == null) {
            return Promise.reject(new KPPException(7015001, "Ble not connect"));
        }
        GattSession session = (GattSession) manager.tboxSession.session;
        // The timeout runs on the work handler, which the first call of getWorkHandler creates;
        // 10000 ms gives the 10 s limit, and on expiry the handle runs ResponseTimeoutTask2 with
        // the service's bleManager.
        TimeoutHandle timeout = new TimeoutHandle(manager.getWorkHandler());
        timeout.timeout = 10000;
        timeout.action = new ResponseTimeoutTask2(manager.service.bleManager, timeout);
        // The promise that sendCommand returns for channel 7 is kept on the handle, and the caller
        // receives that same promise.
        timeout.response = session.sendCommand(7, data, 100L, timeout);
        return timeout.response;
    }

    public Handler getWorkHandler() {
        // Created once on first use; later calls return the same handler, whose looper belongs to
        // the instructionHandler thread.
        if (workHandler == null) {
            workThread = new HandlerThread("instructionHandler");
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
        return workHandler;
    }

    public BleConnectionManager getCurrentRequest() {
        return this;
    }

    public void initPreInstruction() {
        preInstruction = new InstructionListCallback(this);
        // Starts the instructionHandler thread only when none exists; no Handler is attached to it
        // here.
        if (workThread == null) {
            workThread = new HandlerThread("instructionHandler");
            workThread.start();
        }
    }

    /** Fetches the pending instructions now; the callback hears whether the fetch worked. */
    public void forwardWithCallback(EventListener callback) {
        // Stored before the fetch so that forwardInstructionFor can report a missing interface
        // through it.
        signCallback = callback;
        forwardInstruction();
    }

    public void forwardInstruction() {
        // With no vehicle link, the request goes out with an empty VIN.
        forwardInstructionFor(tboxSession == null ? "" : tboxSession.device.getVin());
    }

    public void forwardInstructionFor(String vin) {
        try {
            // Both the app's interface and the list callback are needed; without them, a pending
            // callback hears 6001001 once and is cleared, so it is not reported to again.
            if (instructionInterface == null || preInstruction == null) {
                if (signCallback != null) {
                    signCallback.onFailure(new KPPException(6001001, "PreInstructionInterface is not set"));
                    signCallback = null;
                }
                return;
            }
            instructionInterface.getInstructionList(vin, preInstruction);
        } catch (RemoteException e) {
            service.logger.logErrorMessage(TAG, "get instruction list failed: " + e.getMessage());
        }
    }

    public void storeInstructions(Map response) {
        // Each VIN in the response replaces its earlier list, and VINs not in the response keep
        // theirs; entries become strings, e.g. a response of V1 to [12, ab] stores the strings 12
        // and ab under V1.
        for (Object vin : response.keySet()) {
            ArrayList<String> list = new ArrayList<>();
            for (Object instruction : (List) response.get(vin)) {
                list.add(String.valueOf(instruction));
            }
            instructionReqMap.put(String.valueOf(vin), list);
        }
        // The whole map is written back, not just this response; if building the JSON throws,
        // whatever was built so far is still written.
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ArrayList<String>> entry : instructionReqMap.entrySet()) {
                json.put(entry.getKey(), new JSONArray(entry.getValue()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApduReader.putValue("WhiteListData", json.toString());
    }

    /** Starts sending the connected vehicle's instructions, first to last. */
    public void sendInstructionList() {
        // Without a link, nothing is sent and no state changes.
        if (tboxSession == null) {
            return;
        }
        currentVin = tboxSession.device.getVin();
        List<String> instructions = instructionReqMap.get(currentVin);
        // An empty or missing list ends the round here, before the VIN is marked, so nothing is
        // uploaded for that VIN.
        if (instructions == null || instructions.isEmpty()) {
            service.logger.logDebugMessage(TAG, "no instruction for " + currentVin);
            return;
        }
        // The VIN is marked before the first send, and its answer list starts empty, so answers
        // from an earlier round of this VIN are dropped.
        instructionTypes.add(currentVin);
        instructionMap.put(currentVin, new ArrayList<>());
        sendIndex = 0;
        sendNext();
    }

    public void sendVidInstructions(String vin) {
        // Only the VIN of the connected vehicle can start a round; any other VIN, and null, is
        // ignored.
        if (tboxSession != null && vin != null && vin.equals(tboxSession.device.getVin())) {
            sendInstructionList();
        }
    }

    private void sendNext() {
        // Needs sendIndex to be inside the list; callers set it to 0 on a non-empty list or check
        // it against the size first.
        List<String> instructions = instructionReqMap.get(currentVin);
        service.submitTask(new SendInstructionTask(this, instructions.get(sendIndex), new Promise()));
    }

    public void recordAnswer(byte[] answer) {
        List<String> answers = instructionMap.get(currentVin);
        if (answers != null) {
            // NO_WRAP keeps each Base64 answer on one line with no newline; if currentVin has no
            // answer list, the answer is dropped but the flag below is still cleared.
            answers.add(Base64.encodeToString(answer, Base64.NO_WRAP));
        }
        waitingResponse = false;
    }

    /** The next instruction, or, after the last one, the answers go to the app for upload. */
    public void sendWaitingInstructions() {
        List<String> instructions = instructionReqMap.get(currentVin);
        // The index is incremented first: with three instructions, the answer to index 2 makes
        // sendIndex 3, which is not below 3, so the round ends and uploads; a null list goes
        // straight to the upload.
        if (instructions != null && ++sendIndex < instructions.size()) {
            sendNext();
            return;
        }
        List<String> answers = instructionMap.get(currentVin);
        try {
            // The answers are merged into WhiteListRsp under the VIN, replacing that VIN's older
            // entry, before the upload call, so they stay stored if the upload fails.
            JSONObject pending = new JSONObject(ApduReader.getValue("WhiteListRsp") == null ? "{}" : ApduReader.getValue("WhiteListRsp"));
            pending.put(currentVin, new JSONArray(answers));
            ApduReader.putValue("WhiteListRsp", pending.toString());
            // Any failure here, JSON or remote, is only logged, and the round stops with nothing
            // further sent.
            instructionInterface.uploadInstructionResponseList(currentVin, answers, preInstruction);
        } catch (Exception e) {
            service.logger.logErrorMessage(TAG, "upload instruction answers failed: " + e.getMessage());
        }
    }

    /** An answer on channel 7 that no command waited for. */
    public void onInstructionResponse(byte[] data) {
        // An answer that arrives when none is expected is dropped after a debug log; otherwise it
        // is recorded and the next instruction goes out.
        if (waitingResponse) {
            recordAnswer(data);
            sendWaitingInstructions();
        } else {
            service.logger.logDebugMessage(TAG, "instruction answer with nothing waiting");
        }
    }
}
