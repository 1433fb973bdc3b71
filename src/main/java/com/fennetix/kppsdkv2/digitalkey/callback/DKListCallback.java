package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import java.util.ArrayList;

/**
 * Answer of the app to a key id or key download.
 */
public abstract class DKListCallback {
    public abstract void onGetDkIdListSuccess(ArrayList<String> ids);
    public abstract void onGetDkIdListFailure(KPPException e);
    public abstract void onGetDkListSuccess(ArrayList<String> dks);
    public abstract void onGetDkListFailure(KPPException e);
}
