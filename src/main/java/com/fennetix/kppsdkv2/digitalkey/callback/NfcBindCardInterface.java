package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import java.util.Map;

/**
 * App hook of the NFC card binding: start, result and the commands to send.
 */
public interface NfcBindCardInterface {
    void onStartSuccess();
    void onStartFailure(KPPException e);
    void onBindCardSuccess();
    void onBindCardFailure(KPPException e);
    void getNfcCommand(Map<String, String> params, NfcGetCommandCallback callback);
}
