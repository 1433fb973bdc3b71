/*
 * Opens the car-location screens against the test backend, with a logged-in session held in Config
 * and a simulated GPS fix, then drives them through taps, search queries and map state. Helpers
 * log in, place the phone, start a screen with a VIN extra, read text, tap, and wait for toasts.
 * The tests check markers, distances, stored search history, the destination the backend received
 * and the intents started. Waits poll through Screens with 15-second limits, because the backend
 * and the map answer asynchronously.
 */
package com.quarero.newRetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.utils.AMapUtil;
import com.quarero.newRetail.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendTestBase;
import start.Screens;

/** The car location screens: the car from the backend's vehicle position, search, send, routes. */
@RunWith(RobolectricTestRunner.class)
public class CarLocationScreensTest extends BackendTestBase {

    private static final String CAR_1 = "LNRDK000000000001";
    private static final LatLng CAR_1_AT = new LatLng(31.820591, 117.227219);
    private static final LatLng CAR_2_AT = new LatLng(31.861190, 117.283042);
    private static final LatLng ME = new LatLng(31.80, 117.20);

    /** Logs in as the backend's user as LoginPresenter does, and keeps the session in Config. */
    private static void login(String phone, String passwordMd5) throws Exception {
        // Takes the token and user number from the backend's login answer; screens read the
        // session from Config's static fields, so it must be set before a screen opens.
        JsonObject data = logInAt(backend, phone, passwordMd5);
        Config.token = data.get("token").getAsString();
        Config.no = data.get("no").getAsString();
        Config.mobile = phone;
    }

    private static void phoneAt(LatLng position) {
        // Grants both location permissions and enables GPS before simulating the fix; a test that
        // skips this helper runs with no permission and no position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(position.latitude);
        fix.setLongitude(position.longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    private static Activity open(Class<? extends Activity> screen, String vin) {
        // The VIN extra chooses the car shown; passing null leaves the extra empty.
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("VIN", vin));
    }

    private static AMap map(Activity activity, int mapViewId) {
        return ((MapView) activity.findViewById(mapViewId)).getMap();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view; the main thread then runs on, as after a person's tap (ButterKnife re-enables clicks so). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.runFor(0);
    }

    private static void waitForToast(String text) {
        // Only the latest toast is compared, so a matching toast followed by another one does not
        // count.
        Screens.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    @Test
    public void carLocationShowsTheBackendsCarWithItsAddressAndGuidesTheWalkInTheMapApp() throws Exception {
        login("13800000001", "2c7de8900fc4bb0a6319f045c954c9b6");
        Config.vin = CAR_1;
        phoneAt(ME);
        PackageInfo mapApp = new PackageInfo();
        mapApp.packageName = "com.autonavi.minimap";
        // With the map app's package installed, the guide button hands off to it through an
        // intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(mapApp);
        Activity screen = open(MapCarLocationActivity.class, CAR_1);

        Screens.waitFor("the car's address", () -> text(screen, R.id.tvLocationAddress).contains("31.820591"), 15000);
        // The address shows the car's coordinates from the backend, with six decimals.
        assertEquals("北纬31.820591° 东经117.227219°", text(screen, R.id.tvLocationAddress));
        List<Marker> markers = map(screen, R.id.map_location).getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(CAR_1_AT.latitude, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(CAR_1_AT.longitude, markers.get(0).getPosition().longitude, 1e-9);

        click(screen, R.id.img_location_guide);
        Intent mapAppIntent = Screens.nextStarted(screen);
        // The guide intent uses the map app's URI scheme and carries the car's coordinates.
        assertEquals("androidamap", mapAppIntent.getScheme());
        assertTrue(mapAppIntent.getDataString(), mapAppIntent.getDataString().contains("lat=31.820591&lon=117.227219"));
        // The screen then also draws the walk line, which adds a second marker for its ends.
        Screens.waitFor("the walk line's ends", () -> map(screen, R.id.map_location).getMapScreenMarkers().size() == 2, 15000);
    }

    @Test
    public void aSearchedPlaceIsKeptInHistoryAndSentToTheCar() throws Exception {
        login("13800000001", "2c7de8900fc4bb0a6319f045c954c9b6");
        Config.vin = CAR_1;
        phoneAt(ME);
        Activity screen = open(MapCarLocationActivity.class, CAR_1);
        click(screen, R.id.map_location_search);
        ListView tips = screen.findViewById(R.id.inputlist);

        ((SearchView) screen.findViewById(R.id.inputtext)).setQuery("somewhere", false);
        // Gives the search 100 ms to answer before checking that nothing appeared.
        Screens.runFor(100);
        assertEquals(View.GONE, tips.getVisibility()); // empty search: no tips, nothing to send
        assertEquals(View.GONE, screen.findViewById(R.id.llLocationSend).getVisibility());

        ((SearchView) screen.findViewById(R.id.inputtext)).setQuery("31.86119,117.283042", false);
        Screens.waitFor("a tip", () -> tips.getVisibility() == View.VISIBLE, 15000);
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llLocationSend).getVisibility());
        // Choosing the tip stores one entry in the search history list.
        assertEquals(1, SPUtil.getList("MAP_SEARCH_HISTORY_ADDRESS").size());
        // The distance is the straight line from the phone to the point, shown in whole kilometres
        // and truncated; for example, 7800 m shows as "7 km".
        int metres = (int) AMapUtils.calculateLineDistance(ME, CAR_2_AT);
        assertEquals(metres / 1000 + " km", text(screen, R.id.tvLocationAddressDistrict));

        click(screen, R.id.iv_location_send);
        waitForToast("发送成功");
        // The backend records what was sent for the car; lat and lon keep the query's text, so
        // 31.86119 has no trailing zero.
        Map<String, String> destination = backend.destinationOf(CAR_1);
        assertEquals("31.86119", destination.get("lat"));
        assertEquals("117.283042", destination.get("lon"));
        assertEquals("31.86119,117.283042", destination.get("name"));
    }

    @Test
    public void ic5ShowsTheChosenCarAndADriveRouteWithItsDistanceAndNavigates() throws Exception {
        login("13800000001", "2c7de8900fc4bb0a6319f045c954c9b6");
        Config.vin = CAR_1;
        phoneAt(ME);
        // Opened for the second car although Config.vin names the first, so the marker must follow
        // the extra.
        Activity screen = open(Ic5MapCarLocationActivity.class, "LNRDK000000000002");
        AMap map = map(screen, R.id.mapView);

        Screens.waitFor("the car marker", () -> map.getMapScreenMarkers().size() == 1, 15000);
        Marker car = map.getMapScreenMarkers().get(0);
        assertEquals(CAR_2_AT.latitude, car.getPosition().latitude, 1e-9);
        // The title formats the latitude with six decimals, so 31.86119 shows as 31.861190.
        assertEquals("北纬31.861190° 东经117.283042°", car.getTitle());
        // The two buttons move the camera to the phone and then to the car.
        click(screen, R.id.ll_position);
        assertEquals(ME.latitude, map.getCameraPosition().target.latitude, 1e-9);
        click(screen, R.id.ll_car_position);
        assertEquals(CAR_2_AT.latitude, map.getCameraPosition().target.latitude, 1e-9);

        ListView tips = screen.findViewById(R.id.inputlist);
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("31.86119,117.283042", false);
        // Waits for the adapter to exist and to hold exactly one tip, since both appear only after
        // the query answers.
        Screens.waitFor("a tip", () -> tips.getAdapter() != null && tips.getAdapter().getCount() == 1, 15000);
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        assertEquals(2, map.getMapScreenMarkers().size()); // the car and the chosen place
        assertEquals(1, SPUtil.getList("MAP_SEARCH_HISTORY_ADDRESS").size());

        click(screen, R.id.rb_drive);
        // The expected text is built the same way: straight-line metres, and the time at 40 km/h
        // (metres divided by about 11.11 m/s, rounded); for example, 10000 m takes 900 s.
        float metres = AMapUtils.calculateLineDistance(ME, CAR_2_AT); // great circle, at 40 km/h
        String route = "距离" + AMapUtil.getFriendlyLength((int) metres) + "，大约需要"
                + AMapUtil.getFriendlyTime((int) Math.round(metres / (40 / 3.6)));
        Screens.waitFor("the drive route", () -> text(screen, R.id.tv_distance_info).equals(route), 15000);

        click(screen, R.id.bt_navigation);
        Intent navi = Screens.nextStarted(screen);
        // The navigation intent targets RouteNaviActivity, which is then started to check that it
        // shows the same distance and time text.
        assertEquals(RouteNaviActivity.class.getName(), navi.getComponent().getClassName());
        Activity naviScreen = Screens.start(navi);
        assertEquals(route, text(naviScreen, R.id.tv_navi_info));
    }

    @Test
    public void withoutVehicleTheScreenSaysSo() throws Exception {
        // A second backend user, with an empty Config.vin and no VIN extra, must get the
        // no-vehicle toast.
        login("13800000002", "42e012a9c606ddebbdb9a43d9fd48726");
        Config.vin = "";
        phoneAt(ME);
        open(Ic5MapCarLocationActivity.class, null);
        waitForToast("无车辆数据!");
    }

    @Test
    public void withoutLocationPermissionTheCarShowsButNoRouteStarts() throws Exception {
        login("13800000001", "2c7de8900fc4bb0a6319f045c954c9b6");
        Config.vin = CAR_1;
        // phoneAt is not called, so there is no permission and no fix; the car marker still
        // appears.
        Activity screen = open(Ic5MapCarLocationActivity.class, CAR_1);
        AMap map = map(screen, R.id.mapView);

        Screens.waitFor("the car marker", () -> map.getMapScreenMarkers().size() == 1, 15000);
        click(screen, R.id.rb_run);
        // Tapping the walk option only toasts that locating is still in progress, and the car
        // marker stays.
        assertEquals("定位中，稍后再试...", ShadowToast.getTextOfLatestToast());
        assertNotNull(map.getMapScreenMarkers().get(0));
    }
}
