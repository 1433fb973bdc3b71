/*
 * IPC callback that drives the pre-instruction flow for a BleConnectionManager, reading and
 * writing the manager's state through its static accessors. A successful fetch settles the pending
 * sign callback and stores the instructions. If the T-box session is still connecting and its VIN
 * has a pending request, the list is also sent over BLE. Step results choose one of three paths:
 * pull the list again, forward success and prune the stored entries for that response, or start
 * the app-side dk sync.
 */
package app.ble.session;

import android.os.RemoteException;
import android.text.TextUtils;

import app.storage.local.prefs.ApduReader;

import app.kpp.ipc.PreInstructionCallback2;

import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstructionListCallback extends PreInstructionCallback2.Stub {
    public final BleConnectionManager sessionManager;

    public InstructionListCallback(BleConnectionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onResult(Map response) {
        BleConnectionManager.getService(sessionManager).logger.logErrorMessage(BleConnectionManager.TAG, "get pre instruction list success!");

        // The sign callback is one-shot, so it is cleared after onSuccess. A RemoteException from
        // the other process is dropped, and the response is still stored.
        try {
            if (BleConnectionManager.getSignCallback(sessionManager) != null) {
                BleConnectionManager.getSignCallback(sessionManager).onSuccess();
                BleConnectionManager.setSignCallback(sessionManager, null);
            }
        } catch (RemoteException e) {
        }

        BleConnectionManager.storeInstructionsStatic(sessionManager, response);
        // Sending needs all three: a T-box session, that session still connecting, and an entry
        // keyed by its VIN in the instruction request map. Otherwise the response is only stored.
        if (BleConnectionManager.getTboxSession(sessionManager) != null && BleConnectionManager.getTboxSession(sessionManager).connecting && BleConnectionManager.getInstructionReqMap(sessionManager).containsKey(BleConnectionManager.getTboxSession(sessionManager).device.getVin())) {
            sessionManager.sendInstructionList();
        }

    }

    @Override
    public void onStepFailure(int errorCode, String msg) {
        try {
            BleConnectionManager.getService(sessionManager).logger.logErrorMessage(BleConnectionManager.TAG, "upload pre instruction list failed! " + msg);
            // If a re-pull or a dk sync was pending, both flags are cleared and the failure goes
            // to the instruction interface. This path returns without calling connectNext.
            if (BleConnectionManager.isPullAgain(sessionManager) || sessionManager.syncDkRequired) {
                BleConnectionManager.setPullAgain(sessionManager, false);
                sessionManager.syncDkRequired = false;
                BleConnectionManager.getInstructionInterface(sessionManager).forwardInstructionFailure(errorCode, msg);
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException also returns early, so connectNext is not reached.
            return;
        }

        try {
            // With instruction types pending, the app is told the DKV sync ended before the next
            // connection is tried. Any exception in this block is printed and not rethrown.
            if (BleConnectionManager.getInstructionTypes(sessionManager) != null
                    && BleConnectionManager.getInstructionTypes(sessionManager).size() > 0) {
                BleConnectionManager.getService(sessionManager).notifyBleEvent(
                        BleConnectionManager.getTboxSession(sessionManager).device.getVin(),
                        BleEventInterface.State.SYNC_DKV_END,
                        null);
            }
            BleConnectionManager.getService(sessionManager).bleManager.connectNext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStepError(int errorCode, String msg) {
        BleConnectionManager.getService(sessionManager).logger.logErrorMessage(BleConnectionManager.TAG, "get pre instruction list failed! " + msg);

        // This mirrors onResult: the one-shot sign callback fails with a KPPException built from
        // the same code and message, and is then cleared.
        try {
            if (BleConnectionManager.getSignCallback(sessionManager) != null) {
                BleConnectionManager.getSignCallback(sessionManager).onFailure(new KPPException(errorCode, msg));
                BleConnectionManager.setSignCallback(sessionManager, null);
            }
        } catch (RemoteException ex) {
        }

        // Unlike onStepFailure, this path always moves on to the next connection, whether or not a
        // sign callback was set.
        BleConnectionManager.getService(sessionManager).bleManager.connectNext();
    }

    @Override
    public void onStepInfo(String pullResponse) {
        try {
            BleConnectionManager.getService(this.sessionManager).logger.logDebugMessage(BleConnectionManager.TAG, "sync instruction success,try to build secure session");
            // A step result resets the send retry counter that InstructionSendFailureHandler
            // counts up to 2.
            this.sessionManager.retryCount = 0;
            // pullAgain takes priority: the list is requested again with pullResponse and the
            // stored pre-instruction, the flag is cleared, and none of the handling below runs.
            if (BleConnectionManager.isPullAgain(this.sessionManager)) {
                BleConnectionManager.getService(this.sessionManager).logger.logDebugMessage(BleConnectionManager.TAG, "need sync instruction");
                BleConnectionManager.getInstructionInterface(this.sessionManager).getInstructionList(
                        pullResponse,
                        BleConnectionManager.getPreInstruction(this.sessionManager));
                BleConnectionManager.setPullAgain(this.sessionManager, false);
                return;
            }
            // With no dk sync pending, the step counts as done for pullResponse. That value is the
            // key removed from the instruction types, from the instruction map and from the stored
            // WhiteListRsp JSON.
            if (!this.sessionManager.syncDkRequired) {
                if (BleConnectionManager.getInstructionTypes(this.sessionManager) != null
                        && BleConnectionManager.getInstructionTypes(this.sessionManager).size() > 0) {
                    BleConnectionManager.getService(this.sessionManager).notifyBleEvent(
                            BleConnectionManager.getTboxSession(this.sessionManager).device.getVin(),
                            BleEventInterface.State.SYNC_DKV_END,
                            null);
                    BleConnectionManager.getInstructionTypes(this.sessionManager).remove(pullResponse);
                }

                BleConnectionManager.getService(this.sessionManager).logger.logDebugMessage(BleConnectionManager.TAG, "remove instructionRspMap with " + pullResponse);
                BleConnectionManager.getInstructionInterface(this.sessionManager).forwardInstructionSuccess();
                BleConnectionManager.getService(this.sessionManager).bleManager.connectNext();
                BleConnectionManager.getInstructionMap(this.sessionManager).remove(pullResponse);

                try {
                    // The stored JSON is read, deleted, then written back without the pullResponse
                    // key. An empty value stays deleted. If parsing fails, the error is printed
                    // and the value also stays deleted.
                    String json = ApduReader.getValue("WhiteListRsp");
                    ApduReader.removeValue("WhiteListRsp");
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jo = new JSONObject(json);
                        if (jo.has(pullResponse)) {
                            jo.remove(pullResponse);
                        }
                        ApduReader.putValue("WhiteListRsp", jo.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    BleConnectionManager.getService(this.sessionManager).logger.logDebugMessage(BleConnectionManager.TAG, "callback app sync dk");

                    // VoidResultHandler ignores a successful sync. SyncFailureHandler moves on to
                    // the next connection.
                    BleConnectionManager.getRequestAsync(this.sessionManager).chain(
                            new VoidResultHandler(this),
                            new SyncFailureHandler(this)
                    );
                } catch (Exception e) {
                    e.printStackTrace();

                    try {
                        // If starting the chain throws, the dk list error is reported with code
                        // 3001001 and the exception's message. A failure while reporting is only
                        // printed.
                        BleConnectionManager.getService(this.sessionManager).reportDkListError(new KPPException(3001001, e.getMessage()));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception is printed here, so nothing is thrown back to the caller of this
            // stub.
            e.printStackTrace();
        }

    }
}
