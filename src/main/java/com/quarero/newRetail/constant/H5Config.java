/*
 * Defines the app's web environments: each constant holds an H5 host, a mall host and full
 * tab-page URLs, built once in the constructor by prefixing the host to each hash path. Callers
 * pick a constant and read the resulting URLs through getters. getTabIndexByUrl maps a loaded URL
 * back to a tab number by prefix matching, and the isNewVersion pair separates the "/#/pages/"
 * routing style from the older hash paths. Two public static strings are shared mutable state, not
 * per-constant.
 */
package com.quarero.newRetail.constant;

import android.text.TextUtils;

public enum H5Config {
    /**
     * The host is concatenated once, when the enum class is initialised, so it keeps whatever
     * ConstantHttp returns at that moment. This is the only entry with indexDefault 3 and
     * old-style hash paths.
     */
    OLD(ConstantHttp.getHttpHostCurrentGlobal() + "/H5",
            "https://giftmpv.example", "/#/recommend", "/#/wit",
            "/#/lovecarIndex/#/lovecar", "", "/#/myindex",
            "/#/activity/activityLive", 3),

    VERSION2("http://172.24.3.90:8080",
            "http://giftsuper.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/activity/index/index", 1),

    VERSION3("http://192.168.2.12:8082",
            "http://giftsuper.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/activity/index/index", 1),

    VERSION2UAT("https://uat.superapp.example/H5-CYC",
            "http://giftsuper.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/activity/index/index", 1),

    VERSION2UATRUIFENG("https://uat.superapp.example/H5-RF",
            "https://mallvendor.example/brand/shop", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/my/chat/index", 1),

    VERSION2PRORUIFENG("https://superapp.example/H5-RF",
            "https://giftmpv.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/my/chat/index", 1),
    VERSION2PIKAPRO("https://superapp.example/H5-PK",
            "https://giftpk.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/myinfo/index/index",
            "/#/pages/activity/index/index", 1),

    VERSION2PIKAUAT("https://uat.superapp.example/H5-PK",
            "https://giftpk.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/myinfo/index/index",
            "/#/pages/activity/index/index", 1),

    VERSION2SC("https://superapp.example/H5-CYC/",
            "http://giftsuper.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/activity/index/index", 1),

    VERSION2_ZG("http://192.168.43.80:8080",
            "http://giftsuper.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/activity/index/index", 1),

    VERSION2UAT_NQ("http://172.24.3.90:8080",
            "http://giftsuper.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/activity/index/index", 1),
    VERSION2UAT_NQ8081("http://172.24.3.90:8081",
            "https://giftmpv.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/activity/index/index", 1),

    VERSION2UAT_NQ105("http://192.168.10.5:8080",
            "https://giftmpv.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/activity/index/index", 1),

    VERSION2UAT_CPQ("http://172.24.3.18:8080",
            "http://giftsuper.example", "/#/pages/discover/index/index",
            "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
            "/#/pages/activity/index/index", 1),

    /**
     * Uses old-style paths under a new host, so isNewVersion() is false for it even though its
     * name matches the VERSION2 entries.
     */
    VERSION2UAT_XNY("https://superapp.example/H5-XNY",
            "http://giftsuper.example", "/#/recommend",
            "/#/wit", "/#/lovecarIndex/#/lovecar", "", "/#/myindex",
            "/#/recommend", 1),

    VERSION2UAT_XZ("https://192.168.8.101:8082/H5-CYC",
        "http://giftsuper.example", "/#/pages/discover/index/index",
        "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
        "/#/pages/activity/index/index", 1),

    VERSION2UAT_XZ2("https://192.168.8.102:8082/H5-CYC",
        "http://giftsuper.example", "/#/pages/discover/index/index",
        "", "/#/pages/lovecar/index/index", "", "/#/pages/my/index/index",
        "/#/pages/activity/index/index", 1)
    ;

    /**
     * These statics are shared by every caller and every constant, so any write is seen app-wide.
     * The defaults are "loaded" and "noneed".
     */
    public static String webPageLoadStatus = "loaded";
    public static String uploadImgNeedCut = "noneed";

    /**
     * h5地址
     */
    private String h5Host;

    /**
     * 商城地址
     */
    private String mallHost;

    /**
     * 发现
     */
    private String discover;
    /**
     * Full URL of the smart_wit page. When its path is empty, as in most entries, it equals the
     * activity URL.
     */
    private String smart_wit;
    /**
     * 用车
     */
    private String lovecar;
    /**
     * 商城
     */
    private String shop;
    /**
     * 我的
     */
    private String my;
    /**
     * 活动
     */
    private String activity;

    /**
     * 默认加载的网页
     */
    private String defaultContent;

    /**
     * Stored as passed and exposed through getIndexDefault: 3 for OLD and 1 for every other entry.
     */
    private int indexDefault;


    H5Config(String h5Host, String mallHost, String discover, String smart_wit, String lovecar,
             String shop, String my, String activity, int indexDefault) {
        this.h5Host = h5Host;
        this.mallHost = mallHost;
        this.discover = h5Host + discover;
        // An empty smart_wit path falls back to the activity path. This keeps the field a real
        // page URL rather than the bare host.
        this.smart_wit = h5Host + (TextUtils.isEmpty(smart_wit) ? activity : smart_wit);
        this.lovecar = h5Host + lovecar;
        // An empty shop path yields null rather than the bare host. Every constant listed passes
        // "", so getShop returns null for all of them.
        this.shop = TextUtils.isEmpty(shop) ? null : h5Host + shop;
        this.my = h5Host + my;
        this.activity = h5Host + activity;
        // The default page is the bare H5 host with no hash route.
        defaultContent = h5Host;
        this.indexDefault = indexDefault;
    }

    public String getH5Host() {
        return h5Host;
    }

    public String getDiscover() {
        return discover;
    }

    public String getSmart_wit() {
        return smart_wit;
    }

    public String getLovecar() {
        return lovecar;
    }

    /**
     * May be null, as noted in the constructor, so callers must check before using it.
     */
    public String getShop() {
        return shop;
    }

    public String getMy() {
        return my;
    }

    public String getActivity() {
        return activity;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    public int getIndexDefault() {
        return indexDefault;
    }

    public String getMallHost() {
        return mallHost;
    }


    /**
     * True only when this constant's discover URL uses the "/#/pages/discover/index" route. OLD
     * and VERSION2UAT_XNY give false.
     */
    public boolean isNewVersion() {
        return discover != null && discover.contains("/#/pages/discover/index");
    }

    /**
     * Static check on an arbitrary URL. It is true for any URL containing "/#/pages/" and false
     * for null.
     */
    public static boolean isNewVersion(String url) {
        return url != null && url.contains("/#/pages/");
    }

    /**
     * Returns a tab number, or -1 when nothing matches. The first matching prefix wins, so the
     * order of checks decides overlaps.
     */
    public int getTabIndexByUrl(String url) {
        // Rejects null, empty and non-"http" URLs (this also covers "https") before any
        // getter-based prefix test runs.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return -1;
        } else if (url.startsWith(getDiscover())) {
            return 1;
        } else if (url.startsWith(getActivity())) {
            return 2;
        } else if (url.startsWith(getSmart_wit())) {
            // Also 2. When smart_wit fell back to the activity URL, this branch is never reached,
            // because the activity branch matches the same prefix first.
            return 2;
        } else if (url.startsWith(getLovecar())) {
            return 3;
        } else if (url.startsWith(getMy())) {
            return 5;
        } else if (url.startsWith(getMallHost())) {
            return 4;
        } else {
            return -1;
        }
    }

}
