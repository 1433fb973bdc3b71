package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Answer of the app to a root-CA or DKD enrolment request.
 */
public abstract class RootCACallback {
    public abstract void onGetRootCASuccess(String[] rootCAs);
    public abstract void onGetRootCAFailure(KPPException e);
    public abstract void onEnrollSuccess(String cert);
    public abstract void onEnrollFailure(KPPException e);
}
