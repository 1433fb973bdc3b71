/*
 * Abstract callback pair that reports either a list of command strings or a KPPException failure.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.ArrayList;

public abstract class NfcGetCommandCallback {

    public abstract void onGetCommandSuccess(ArrayList<String> commands);

    public abstract void onGetCommandFailure(KPPException error);
}
