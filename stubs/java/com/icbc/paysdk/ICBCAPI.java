// Stand-in for the bank pay SDK com.icbc.* (a billing service, not served by any registry): only the
// members this app calls. Every payment request is kept and answered unpaid (ReqManager); only a
// test may set another answer.
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.services.ReqManager;

/** The bank's own e-pay. */
public class ICBCAPI {

    /** Answers whether the order was paid. */
    public boolean sendReq(Activity activity, PayReq req) {
        return ReqManager.getInstance().answer(req);
    }
}
