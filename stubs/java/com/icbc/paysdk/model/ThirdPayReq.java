// Stand-in for the bank pay SDK com.icbc.* (a billing service, not served by any registry): only the
// members this app calls. Every payment request is kept and answered unpaid (ReqManager); only a
// test may set another answer.
package com.icbc.paysdk.model;

/** An order paid through another pay company: clientType names it (23 WeChat, 24 Alipay). */
public class ThirdPayReq extends PayReq {

    private String clientType;

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
