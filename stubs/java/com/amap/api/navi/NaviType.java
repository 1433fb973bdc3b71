// Stand-in for the AMap navigation SDK (README, "Stand-ins in stubs/"): how navigation runs.
package com.amap.api.navi;

public final class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;

    private NaviType() {
    }
}
