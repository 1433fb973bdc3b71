// Stand-in for the bank pay SDK com.icbc.* (a billing service, not served by any registry): only the
// members this app calls. Every payment request is kept and answered unpaid (ReqManager); only a
// test may set another answer.
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.ThirdPayReq;
import com.icbc.paysdk.services.ReqManager;

/** Payment through Alipay. */
public class AliPayAPI {

    private static final AliPayAPI INSTANCE = new AliPayAPI();

    public static AliPayAPI getInstance() {
        return INSTANCE;
    }

    /** Answers whether the order was paid. */
    public boolean doAliPay(Activity activity, ThirdPayReq req) {
        return ReqManager.getInstance().answer(req);
    }
}
