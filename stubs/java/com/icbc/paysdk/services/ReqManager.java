// Stand-in for the bank pay SDK com.icbc.* (a billing service, not served by any registry): only the
// members this app calls. Every payment request is kept and answered unpaid (ReqManager); only a
// test may set another answer.
package com.icbc.paysdk.services;

import android.app.Activity;

import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.ShopInfo;
import com.icbc.paysdk.model.ThirdPayReq;

/** Keeps the orders handed to the SDK and answers each payment. */
public class ReqManager {

    private static final ReqManager INSTANCE = new ReqManager();
    private PayReq icbcPayReq;
    private ThirdPayReq thirdPayReq;
    private PayReq lastReq;
    private boolean paid;

    public static ReqManager getInstance() {
        return INSTANCE;
    }

    public void setICBCPayReq(PayReq req) {
        icbcPayReq = req;
    }

    public void setThirdPayReq(ThirdPayReq req) {
        thirdPayReq = req;
    }

    /** The SDK's own cashier over the kept orders: pays the bank order. Answers whether it was paid. */
    public boolean handleReq(Activity activity, ShopInfo shopInfo) {
        return answer(icbcPayReq != null ? icbcPayReq : thirdPayReq);
    }

    /** The last order the SDK was asked to pay. */
    public PayReq getLastReq() {
        return lastReq;
    }

    /** For tests only: the answer later payments get (unpaid until a test sets it). */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean answer(PayReq req) {
        lastReq = req;
        return paid;
    }
}
