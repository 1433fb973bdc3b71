/*
 * Abstract class that answers both calls of PreInstructionInterface: a fetch succeeds with
 * instruction lists keyed by string, an upload with the vin it concerns, and each has its own
 * failure method.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Answer of the app to an instruction fetch or upload.
 */
public abstract class PreInstructionCallback {
    public abstract void onGetPreInstructionListSuccess(HashMap<String, ArrayList<String>> instructions);
    public abstract void onGetPreInstructionListFailure(KPPException e);
    public abstract void onUploadInstructionListSuccess(String vin);
    public abstract void onUploadInstructionFailure(KPPException e);
}
