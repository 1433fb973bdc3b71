// Stand-in for the AMap navigation SDK (README, "Stand-ins in stubs/"): a drawn navigator route (only held in a field by the app).
package com.amap.api.navi.view;

public class RouteOverLay {
}
