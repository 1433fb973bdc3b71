/*
 * Maps an HTTP status code, given as text, to the message shown to the user. 401 and 403 both ask
 * the user to log in again.
 */
package com.quarero.newRetail.mananger;

/**
 * The message to show for an HTTP error status.
 */
public class HttpExceptionConvertor {

    public static String convert(String code) {
        // A null code throws NullPointerException in the string switch. Any unlisted code, for
        // example "418", gives 请求失败(418).
        switch (code) {
            case "401":
            case "403":
                return "登录已失效，请重新登录";
            case "404":
                return "请求的地址不存在(404)";
            case "500":
            case "502":
            case "503":
                return "服务器异常,请稍后再试(" + code + ")";
            default:
                return "请求失败(" + code + ")";
        }
    }
}
