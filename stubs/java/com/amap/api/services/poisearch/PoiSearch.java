// Stand-in for the AMap search SDK (README, "Stand-ins in stubs/"): places around a point. The vendor's servers list the
// places they know within the bound; the stand-in has no place data, so it answers plainly from the bound: the one
// place it knows is the bound's centre, named by its coordinates (RegeocodeAddress), 0 m away. Without a bound it
// finds nothing. The listener set gets each search's result too.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        /**
         * Keyword, category and city are dropped here; the SDK searches by them.
         */
        public Query(String query, String category, String city) {
        }

        public void setPageSize(int size) {
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;

        /**
         * The radius is dropped here; the SDK searches within it.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
        }

        public LatLonPoint getCenter() {
            return center;
        }
    }

    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public PoiResult searchPOI() throws AMapException {
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (bound != null) {
            LatLonPoint c = bound.getCenter();
            String name = new RegeocodeAddress(c).getFormatAddress();
            pois.add(new PoiItem(c.getLatitude() + "," + c.getLongitude(), c, name, name, 0));
        }
        PoiResult result = new PoiResult(pois);
        if (listener != null) {
            listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        }
        return result;
    }
}
