// Stand-in for the bank pay SDK com.icbc.* (a billing service, not served by any registry): only the
// members this app calls. Every payment request is kept and answered unpaid (ReqManager); only a
// test may set another answer.
package com.icbc.paysdk.constants;

public class Constants {

    /** The bank's pay host. */
    public static String PAY_LIST_IP;
}
