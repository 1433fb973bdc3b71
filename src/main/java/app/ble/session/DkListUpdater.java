/*
 * Works through a list of Base64 certificates one at a time, asking the app side for each
 * certificate's key ids, checking them, and downloading and installing the keys. Each step is
 * asynchronous: nextDkCert sends a request through dkListInterface with dkListener, and parseDkIds
 * and installDks each end by calling nextDkCert or markFailedAndNext. index and currentCert track
 * the certificate in progress, and hasError records any failure, so after the last certificate the
 * listener gets either onSuccess or one failure. dkListInterface must be set before updateDkList
 * is called.
 */
package app.ble.session;

import app.util.hex.HexUtil;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import app.kpp.ipc.DkListInterface;
import app.kpp.ipc.DkListListener;
import app.kpp.ipc.DkListUpdateListener;
import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.dkfjava.utils.KppException;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class DkListUpdater {
    public static final String TAG = "fb";
    public DkListUpdateListener listener;

    public KPPService service;

    public DkListInterface dkListInterface = null;

    public List<String> dkList = null;

    /**
     * Position of the certificate in progress; -1 before the first nextDkCert, which increments
     * before reading.
     */
    public int index = -1;

    /**
     * Base64 certificate in progress; parseDkIds decodes it again to hash it and read its serial.
     */
    public String currentCert = null;

    /**
     * Cleared when a run ends, whether by success or through onUpdateFailed.
     */
    public volatile boolean updating = false;

    /**
     * handler on the main looper
     */
    public Handler handler;

    /**
     * Set by markFailedAndNext and reset by updateDkList; one failed certificate makes the whole
     * run end in failure, though the remaining certificates are still processed.
     */
    public boolean hasError;

    public DkListListener dkListener;

    public DkListUpdater(KPPService service) {
        this.service = service;
        handler = new Handler(Looper.getMainLooper());
        dkListener = new app.ble.session.DkListListener(this);
    }

    /**
     * The failure goes only to a listener that is present; a RemoteException from it is dropped,
     * and updating is cleared first either way.
     */
    public void onUpdateFailed(KPPException exception) {
        updating = false;
        try {
            if (listener != null) {
                KppLogger.logError(TAG, "update dk list failed " + exception.getCode() + ", " + exception.getDescription());
                listener.onFailure(exception);
            }
        } catch (RemoteException e) {
            // ignore
        }
    }

    /**
     * Advances to the next certificate. With a list of 2, calls see index 0, then 1, and then 2,
     * which ends the run; an empty list ends at once with success.
     */
    public final void nextDkCert() {
        index++;
        if (index >= dkList.size()) {
            if (hasError) {
                onUpdateFailed(new KPPException(3003001, "Update dk list fail"));
            } else {
                updating = false;
                try {
                    if (listener != null) {
                        KppLogger.logDebug(TAG, "update dk list success");
                        listener.onSuccess();
                    }
                    // clearBleCallback runs even when no listener is set, and any exception here
                    // is only printed.
                    service.clearBleCallback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            currentCert = dkList.get(index);
            try {
                KPPManager.getInstance().logger.logDebugMessage("local_dkdCert", currentCert);
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                // The parsed certificate's serial number identifies it to the app side; a
                // certificate that cannot be decoded or parsed marks this index failed and moves
                // on.
                X509Certificate dkd =
                        (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(Base64.decode(currentCert, Base64.DEFAULT)));
                KppLogger.logDebug(TAG, "Waiting for App get dk id list");
                // The serial number is sent as uppercase hex, and parseDkIds uses the same form
                // for downloadDkList.
                dkListInterface.downloadDkIdList(dkd.getSerialNumber().toString(16).toUpperCase(), dkListener);
            } catch (Exception e) {
                KppLogger.logError(TAG, "update index " + index + " fail: " + e.getMessage());
                markFailedAndNext();
            }
        }
    }

    /**
     * Resets index and hasError and starts at the first certificate. The listener is stored before
     * the checks, so the failures below reach it.
     */
    public void updateDkList(List<String> dkdCertList, DkListUpdateListener listener) {
        this.listener = listener;
        if (dkListInterface == null) {
            onUpdateFailed(new KPPException(3003001, "DKListInterface is not initialized!"));
            return;
        }
        if (dkdCertList == null) {
            onUpdateFailed(new KPPException(3001001, "dkd is not exists"));
            return;
        }
        KppLogger.logDebug(TAG, "begin update dk list size: " + dkdCertList.size());
        dkList = dkdCertList;
        index = -1;
        hasError = false;
        nextDkCert();
    }

    /**
     * Records a failure for the current index and continues, so one bad certificate does not stop
     * the rest.
     */
    public final void markFailedAndNext() {
        KppLogger.logError(TAG, "update dk list fail " + index);
        hasError = true;
        nextDkCert();
    }

    /**
     * Installs every key in the list even after one fails, keeping the first install error for the
     * log. Any failed install marks the current certificate failed; otherwise the next certificate
     * starts.
     */
    public final void installDks(List<String> dkList) {
        boolean success = true;
        KppException throwable = null;
        for (String dk : dkList) {
            byte[] b = null;
            try {
                b = Base64.decode(dk, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
                KppLogger.logError(TAG, "update index " + index + " fail: DK invalid");
            }
            try {
                DkfBase.dkInstall(b);
                service.clearBleCallback();
            } catch (KppException e) {
                KPPManager.getInstance().logger.logErrorMessage(TAG, "Install DK " + dk + " failed");
                if (throwable == null) {
                    throwable = e;
                }
                success = false;
            }
        }

        if (success) {
            KppLogger.logError(TAG, "update index " + index + " success");
            nextDkCert();
        } else {
            KppLogger.logError(TAG, "update index " + index + " fail: install dk failed: " + throwable.getMessage());
            markFailedAndNext();
        }
    }

    /**
     * Checks the key ids offered for the current certificate and downloads only those that pass; a
     * null list fails the certificate.
     */
    public final void parseDkIds(List<String> idList) {
        try {
            if (idList == null) {
                KppLogger.logError(TAG, "update index " + index + " fail: dk id list is null");
                markFailedAndNext();
                return;
            }

            // Each id must be 32 hex characters, that is 16 bytes, and the ids are packed end to
            // end, so 3 ids fill a 48-byte buffer.
            byte[] allDkId = new byte[idList.size() * 16];
            ByteBuffer buffer = ByteBuffer.wrap(allDkId);
            for (String dkId : idList) {
                byte[] bytes = HexUtil.fromHex(dkId.toCharArray());
                if (bytes.length != 16) {
                    KppLogger.logError(TAG, "update index " + index + " fail: Found bad DKID " + dkId);
                    markFailedAndNext();
                    return;
                }
                buffer.put(bytes);
            }

            X509Certificate dkd;
            byte[] dkdHash;
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                dkd = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(Base64.decode(currentCert, Base64.DEFAULT)));
                byte[] dkdBytes = Base64.decode(currentCert, Base64.DEFAULT);
                // The SHA-256 of the raw certificate bytes is what dkIdCheck pairs with the packed
                // ids.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(dkdBytes);
                dkdHash = messageDigest.digest();
            } catch (Exception e) {
                KppLogger.logError(TAG, "update index " + index + " fail: Parse DKD cert failed: " + currentCert);
                markFailedAndNext();
                return;
            }

            // dkIdCheck returns the accepted ids packed the same way; a length that is not a
            // multiple of 16 fails the certificate.
            byte[] validIds = DkfBase.dkIdCheck(dkdHash, allDkId);
            if (validIds.length % 16 != 0) {
                KppLogger.logError(TAG, "update index " + index + " fail: Found bad dk id");
                markFailedAndNext();
                return;
            }

            ArrayList<String> newIdList = new ArrayList<>();
            // The result is read back 16 bytes at a time into hex strings, so 32 returned bytes
            // give two ids to request.
            buffer = ByteBuffer.wrap(validIds);
            byte[] dkId = new byte[16];
            while (buffer.hasRemaining()) {
                buffer.get(dkId);
                newIdList.add(HexUtil.toHex(dkId));
            }
            // When no id passes there is nothing to download, and the certificate counts as done
            // without error.
            if (newIdList.size() == 0) {
                KppLogger.logError(TAG, "update index " + index + " success");
                nextDkCert();
                return;
            }
            KppLogger.logDebug(TAG, "Waiting for App get dk list");
            dkListInterface.downloadDkList(dkd.getSerialNumber().toString(16).toUpperCase(), newIdList, dkListener);
        } catch (Exception e) {
            KppLogger.logError(TAG, "update index " + index + " fail: " + e.getMessage());
            markFailedAndNext();
        }
    }
}
