package com.quarero.newRetail.sign;

import com.quarero.app.common.utils.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * The sign of the older signed calls: MD5 of the path followed by the parameters as key=value
 * pairs in key order, joined by "&".
 */
public class SignUtil {

    public static String getSign(String path, Map<String, String> params, boolean upperCase) {
        StringBuilder sb = new StringBuilder(path);
        String separator = "?";
        // TreeMap sorts keys in case-sensitive String order, so the caller's map order does not
        // matter. Example: path "/a" with {b=2, a=1} signs "/a?a=1&b=2". Empty params sign the
        // path alone.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            separator = "&";
        }
        String sign = EncryptUtils.encryptMD5ToString(sb.toString());
        // true keeps the helper's output as it is; false lowercases it.
        return upperCase ? sign : sign.toLowerCase();
    }
}
