/*
 * Handles the authenticator's answer to a DKD enrol request and settles the promise that
 * DkdCertStep returned. A received certificate arrives as base64 and is decoded, hashed with
 * SHA-256 and parsed as X.509. A record is then stored in dkdMap.txt, replacing any record for the
 * same auth type, and the certificate is installed through DkfBase.dkdInstall. The service's
 * identity flag ends up true only after a successful install and is set false on any reported
 * failure or install error.
 */
package app.kpp.wakeup;

import android.util.Base64;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONObject;

import app.common.util.text.LogStrings;
import app.util.hex.HexUtil;
import app.auth.store.UserDataStore;
import app.kpp.ipc.CertCallback;
import promise.Promise;

public class DkdCertCallback extends CertCallback.Stub {
    public final DkdCertStep dkdStep;
    public final Promise promise;

    public DkdCertCallback(DkdCertStep dkdStep, Promise promise) {
        this.dkdStep = dkdStep;
        this.promise = promise;
    }

    /**
     * Neither onError nor onVidList touches the promise; within this class only onFailure and
     * onCertReceived settle it.
     */
    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // The identity flag is cleared before rejecting, so a failed enrol never leaves it set.
        KPPService.identityFlag(this.dkdStep.service, false);
        this.promise.rejectDirect(new KPPException(errorCode, msg));
    }

    @Override
    public void onVidList(String[] vids) {
    }

    @Override
    public void onCertReceived(String cert) {
        UserDataStore store;
        StringBuilder message;
        this.dkdStep.service.logger.logInfoMessage(KPPService.TAG, "base 64 dkdCert: " + cert);
        try {
            JSONObject jsonObj = new JSONObject();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(Base64.decode(cert, 0));
            // The digest is taken over the decoded DER bytes, not over the base64 text.
            byte[] cert_hash = digest.digest();
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.decode(cert, 0)));
            jsonObj.put("authType", this.dkdStep.authInfo.toKey());
            jsonObj.put("hash", HexUtil.toHex(cert_hash));
            // The serial is written as uppercase hex; for example, serial 255 gives "ff" from
            // toString(16) and is stored as "FF".
            jsonObj.put("sn", certificate.getSerialNumber().toString(16).toUpperCase());
            jsonObj.put("dkdCert", cert);
            // The old record for this auth type is removed before the new one is written, so each
            // auth type keeps one record.
            this.dkdStep.service.keyStore.removeDkByAuthType(this.dkdStep.authInfo.toKey());
            store = this.dkdStep.service.keyStore;
            store.writeFile("dkdMap.txt", String.valueOf(jsonObj));
            // A "###" marker is written right after the JSON record.
            store.writeFile("dkdMap.txt", "###");
            this.dkdStep.service.logger
                    .logInfoMessage(KPPService.TAG, "dkd cert is: " + HexUtil.toHex(Base64.decode(cert, 0)));
            this.dkdStep.service.logger
                    .logInfoMessage(KPPService.TAG, "dkd cert is: " + Base64.decode(cert, 0).length);
        } catch (Exception e) {
            e.printStackTrace();
            this.promise.rejectDirect(new KPPException(2003001, e.getMessage()));
            return;
        }
        try {
            DkfBase.dkdInstall(Base64.decode(cert, 0));
            this.dkdStep.service.logger.logInfoMessage(KPPService.TAG, "Install dkd cert success");
        } catch (Exception e) {
            e.printStackTrace();
            KPPService.identityFlag(this.dkdStep.service, false);
            message = LogStrings.builder("Install dkd cert failure")
                    .append(e.getMessage());
            this.dkdStep.service.logger.logErrorMessage(KPPService.TAG, message.toString());
            this.promise.rejectDirect(new KPPException(2003002, e.getMessage()));
            return;
        }
        KPPService.identityFlag(this.dkdStep.service, true);
        this.promise.resolveDirect(null);
    }
}
