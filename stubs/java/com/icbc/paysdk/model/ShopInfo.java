// Stand-in for the bank pay SDK com.icbc.* (a billing service, not served by any registry): only the
// members this app calls. Every payment request is kept and answered unpaid (ReqManager); only a
// test may set another answer.
package com.icbc.paysdk.model;

/** The merchant shown on the SDK's own cashier. */
public class ShopInfo {

    private String shopName;
    private String totalAmount;
    private String shopCode;
    private String wxAppid;

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setWXAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }
}
