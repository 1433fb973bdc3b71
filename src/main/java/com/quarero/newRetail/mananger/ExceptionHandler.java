package com.quarero.newRetail.mananger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The message to show for a call that got no answer.
 */
public class ExceptionHandler {

    public static String handleException(IOException e) {
        // Checked in this order; any other IOException gets the generic message.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时,请稍后再试";
        }
        if (e instanceof UnknownHostException) {
            return "网络不可用,请检查网络";
        }
        return "网络连接失败,请检查网络";
    }
}
