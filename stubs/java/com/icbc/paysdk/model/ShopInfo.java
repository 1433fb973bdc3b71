// Stand-in for the bank pay SDK com.icbc.* (a billing service, not served by any registry): only the
// members this app calls. Every payment request is kept and answered unpaid (ReqManager); only a
// test may set another answer.
package com.icbc.paysdk.model;

/** The merchant shown on the SDK's own cashier. */
public class ShopInfo {

    public void setShopName(String shopName) {
    }

    public void setTotalAmount(String totalAmount) {
    }

    public void setShopCode(String shopCode) {
    }

    public void setWXAppid(String wxAppid) {
    }
}
