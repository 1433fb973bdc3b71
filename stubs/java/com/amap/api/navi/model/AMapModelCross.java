// Stand-in for the AMap navigation SDK (README, "Stand-ins in stubs/"): a type of the navigator's callbacks (AMapNaviListener); the
// stand-in navigator gives no turn-by-turn guidance, so it never makes one.
package com.amap.api.navi.model;

public class AMapModelCross {
}
