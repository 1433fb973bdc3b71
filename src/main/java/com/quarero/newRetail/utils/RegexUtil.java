/*
 * Checks strings against fixed patterns (phone numbers, six-digit codes, user names, password
 * rules, URLs) and maps page URLs to home-page and tab states by suffix or substring. Methods
 * share no state; each throws NullPointerException on a null argument.
 */
package com.quarero.newRetail.utils;

import android.util.Log;

import java.util.regex.Pattern;

public class RegexUtil {

    private final static String VERIFY_CODE_REGEX = "^\\d{6}$";

    /**
     * The whole input must be 1 followed by ten digits: 12345678901 matches, the ten-digit
     * 1234567890 does not.
     */
    private static final String USER_PHONE = "^1\\d{10}$";
    private static final String USER_NAME_REGEX = "[0-9a-zA-Z`~!@#$%^&*()-+_=\\[\\]{}|:;\"'<>,.?/]{1,32}$";

    /**
     * The three lookaheads reject text made only of letters and digits, only letters and symbols,
     * or only digits and symbols, so a letter, a digit and a symbol are all needed within 6 to 20
     * characters: abc12! passes, abc123 fails.
     */
    private static final String PWD_REGEX = "^(?![a-zA-Z0-9]+$)(?![a-zA-Z`~!@#$%^&*()\\-+_=\\[\\]{}|:;\"'<>,.?/]+$)(?![0-9`~!@#$%^&*()-+_=\\[\\]{}|:;\"'<>,.?/]+$)[0-9a-zA-Z`~!@#$%^&*()-+_=\\[\\]{}|:;\"'<>,.?/]{6,20}$";
    /**
     * Letters and digits only, at least one of each, 6 to 20 long: abc123 passes, abc12! fails.
     */
    private static final String PWD_REGEX2 = "^((?=.*[0-9].*)(?=.*[A-Za-z].*))[0-9A-Za-z]{6,20}$";
    /**
     * Needs a digit, a lower-case letter, an upper-case letter and one of the listed symbols in 8
     * to 16 characters, with no other characters allowed.
     */
    private static final String PWD_REGEX3 = "^((?=.*[0-9].*)(?=.*[a-z].*)(?=.*[A-Z].*)(?=.*[`~!@%():;,.?].*))[0-9a-zA-Z`~!@%():;,.?]{8,16}" +
            "$";
    private static final String PWD_REGEX4 = "^((?=.*[0-9].*)(?=.*[A-Za-z].*)(?=.*[`~!@%():;,.?].*))[0-9a-zA-Z`~!@%():;,.?]{8,16}$";

    public static boolean isChinaPhoneLegal(String str) {
        return Pattern.matches(USER_PHONE,str);
    }

    public static boolean isHttpUrl(String host) {
        // The path part takes non-space characters except commas, semicolons and CJK ideographs
        // U+4E00 to U+9FA5; matches() requires the whole trimmed input to fit, not just contain a
        // URL.
        String reg = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";
        String regex = reg.trim();
        return Pattern.compile(regex).matcher(host.trim()).matches();
    }

    /**
     * 是否为微信公众号
     */
    public static boolean isWechat(String host) {
        String reg = "^(https://mp.weixin.qq.com).*";
        String regex = reg.trim();
        return Pattern.compile(regex).matcher(host.trim()).matches();
    }

    public static boolean isRightPWD(String pwd) {
        // Other characters are allowed as long as a digit, an ASCII letter and 8 characters are
        // present: abcd1234 passes, abcdefgh fails.
        boolean number = pwd.matches(".*\\d+.*");
        boolean letter = pwd.matches(".*[a-zA-Z]+.*");
        boolean length = pwd.length() >= 8;
        return number && letter && length;
    }

    public static boolean isHomeUrl(String url) {
        // Suffixes are tested before the substrings below; the "#/" suffix accepts any URL ending
        // in a bare hash route.
        if (url.endsWith("/now")
                || url.endsWith("notsplovecar")
                || url.endsWith("/lovecar")
                || url.endsWith("/lovecarIndex")
                || url.endsWith("/newenergyCar")
                || url.endsWith("#/")
                || url.endsWith("/JACH5")
                || url.endsWith("/JACH5/")
                || url.endsWith("/recommend")
                || url.endsWith("/information")
                || url.endsWith("/activity")
                || url.endsWith("/myindex")
                || url.endsWith("/wit")
                || url.endsWith("/mall")
                //多添加一个判断，首页加载成功
                || url.endsWith("/appIndex")
                || url.endsWith("/info")
        ) {
            return true;
        } else if (url.contains("/pages/discover/index/index")
                || url.contains("/pages/activity/index/index")
                || url.contains("/pages/lovecar/index/index")
                || url.contains("/pages/shop/index/index")
                || url.contains("/pages/my/index/index")) {
            return true;
        } else {
            return false;
        }


    }

    public static int getTabIndex(String url) {
        Log.d("加载url","**********"+url);
        // Order matters: "/pages/my/chat" is tested before "/pages/my/", so a chat page gives 1
        // while /pages/my/index/index gives 4; anything unmatched gives -1.
        if (url.contains("/pages/discover/")) {
            return 0;
        } else if (url.contains("/pages/my/chat")) {
            return 1;
        } else if (url.contains("/pages/lovecar/")) {
            return 2;
        } else if (url.contains("https://shop-gift.example/h5/")) {
            return 3;
        } else if (url.contains("/pages/my/")) {
            return 4;
        } else {
            return -1;
        }

    }

    //是否为卡车相关H5页面
    public static boolean isTruckH5(String url) {
        // Only exact endings count, so a further parameter such as ?id=traffic&x=1 returns false.
        if (url.endsWith("?id=diagnosis")
                || url.endsWith("?id=traffic")
                || url.endsWith("?id=tabbus")
        ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isHomeDismissLoading(String url) {
        return url.endsWith("/recommend");
    }

    public static boolean isMallDismissLoading(String url) {
        return url.endsWith("/mall");
    }

    public static boolean isMyIndex(String url) {
        return url.endsWith("/myindex");
    }

    public static boolean isWitCarChoose(String url) {
        return url.endsWith("/#/wit/tabChooseCar/#/lovecar");
    }

    public static boolean isAgreement(String url) {
        return url.endsWith("/#/Agreement");
    }

    public static String changeEnter(String str){
        // The replacement is backslash, backslash, n at regex level, producing a literal backslash
        // followed by n for each line feed: a line break between a and b becomes the four
        // characters a\nb.
        return str.replaceAll("\n", "\\\\n");
    }

    public static boolean matchVerifyCode(String code) {
        return  Pattern.compile(VERIFY_CODE_REGEX).matcher(code).matches();
    }

    public static boolean isPassword(String str) {
        return Pattern.matches(PWD_REGEX,str);
    }

    public static boolean isPassword2(String str) {
        return Pattern.matches(PWD_REGEX2,str);
    }

    public static boolean isPassword3(String str) {
        return Pattern.compile(PWD_REGEX3).matcher(str).matches();
    }

    public static boolean isUserName(String str) {
        return Pattern.matches(USER_NAME_REGEX,str);
    }
}
