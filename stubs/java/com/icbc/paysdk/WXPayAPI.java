// Stand-in for the bank pay SDK com.icbc.* (a billing service, not served by any registry): only the
// members this app calls. Every payment request is kept and answered unpaid (ReqManager); only a
// test may set another answer.
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Context;

import com.icbc.paysdk.model.ThirdPayReq;
import com.icbc.paysdk.services.ReqManager;

/** Payment through WeChat Pay, under the app id given to init. */
public class WXPayAPI {

    private static final WXPayAPI INSTANCE = new WXPayAPI();
    private String appId;

    public static void init(Context context, String appId) {
        INSTANCE.appId = appId;
    }

    public static WXPayAPI getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }

    /** Answers whether the order was paid. */
    public boolean doWXPay(Activity activity, ThirdPayReq req) {
        return ReqManager.getInstance().answer(req);
    }
}
