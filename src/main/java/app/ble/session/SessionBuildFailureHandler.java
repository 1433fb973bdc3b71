/*
 * The final recover step of CarOpSession's automatic secure-session build; it chooses a reaction
 * by KPPException code. Code 7009001 retries by calling setBleAddress with the vehicle id until
 * the retry count reaches 3, then reports BUILD_SECURE_SESSION_FAILURE and resets the count. Code
 * 10006001 posts VehicleInitResetTask 30 s later while the count allows it. Code 513 calls
 * setBleAddress with no limit. Any other code goes to the session callback's failure method, and a
 * non-KPP exception goes there wrapped as 255.
 */
package app.ble.session;

import promise.FailureHandler;

import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.SecureSessionCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class SessionBuildFailureHandler implements FailureHandler {
    public final CarOpSession carOpManager;
    public final SecureSessionCallback sessionCallback;

    public SessionBuildFailureHandler(CarOpSession carOpManager, SecureSessionCallback sessionCallback) {
        this.carOpManager = carOpManager;
        this.sessionCallback = sessionCallback;
    }

    @Override
    public Object onFailure(Exception e) throws Exception {
        if (e instanceof KPPException) {
            KPPException k = (KPPException)e;
            if (k.getCode() == 7009001) {
                // The building flag is cleared so the retried autoBuildSecureSession is not
                // refused with 255.
                carOpManager.secureSession.setBuildingSecureSession(false);
                // With counts 0, 1 and 2 a retry is made, so the fourth 7009001 in a row reports
                // failure and resets the count to 0.
                if (carOpManager.authRetryCount < 3) {
                    carOpManager.authRetryCount++;
                    carOpManager.service.setBleAddress(carOpManager.vehicleId);
                } else {
                    carOpManager.authRetryCount = 0;
                    carOpManager.service.notifyBleEvent(carOpManager.vehicleId, BleEventInterface.State.BUILD_SECURE_SESSION_FAILURE,
                        new KPPException(7009001, "Do not in access list"));
                }
            } else if(k.getCode() == 10006001) {
                // The first two 10006001 errors, at counts 0 and 1, each schedule a retry; the
                // third fails through the callback and resets the count to 0.
                if(carOpManager.vehicleInitRetryCount > 1) {
                    sessionCallback.buildSecureSessionFailure(k);
                    carOpManager.vehicleInitRetryCount = 0;
                } else {
                    carOpManager.vehicleInitRetryCount++;
                    SwitchableLogger logConfig = carOpManager.service.logger;
                    if (logConfig.enabled) {
                        logConfig.logger.logErrorMessage("CarOpManager", "vehicle is not init");
                    }
                    carOpManager.secureSession.setBuildingSecureSession(false);
                    carOpManager.secureSession.setVehicleInit(true);
                    // It is posted on the session's handler, so close() removing that handler's
                    // callbacks also drops a retry that is still pending.
                    carOpManager.timeoutRunnable = new VehicleInitResetTask(carOpManager);
                    // retry after vehicle init
                    carOpManager.handler.postDelayed(carOpManager.timeoutRunnable , 30000L);
                }

            } else if(k.getCode() == 513) {
                carOpManager.service.setBleAddress(carOpManager.vehicleId);
            } else {
                sessionCallback.buildSecureSessionFailure(k);
            }
        } else {
            sessionCallback.buildSecureSessionFailure(
                    new KPPException(255, "Unknown error", e));
        }
        return null;
    }
}
