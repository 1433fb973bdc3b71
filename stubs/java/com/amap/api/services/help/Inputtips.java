// Stand-in for the AMap search SDK (README, "Stand-ins in stubs/"): input tips while typing a place. The vendor's servers
// match the keyword against their place names; the stand-in has no place data, so it answers plainly from the
// keyword: a keyword that reads as coordinates ("31.86,117.28": latitude, longitude) gives one tip at that point,
// any other keyword gives no tips. The answer arrives on the main thread with code 1000, as the SDK's does.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Inputtips {

    private static final Pattern COORDINATES = Pattern.compile("\\s*(-?\\d{1,2}(?:\\.\\d+)?)\\s*[,，\\s]\\s*(-?\\d{1,3}(?:\\.\\d+)?)\\s*");

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        Matcher m = COORDINATES.matcher(query.getKeyword());
        if (m.matches()) {
            double lat = Double.parseDouble(m.group(1));
            double lon = Double.parseDouble(m.group(2));
            if (Math.abs(lat) <= 90 && Math.abs(lon) <= 180) {
                LatLonPoint point = new LatLonPoint(lat, lon);
                Tip tip = new Tip();
                tip.setName(query.getKeyword().trim());
                tip.setAdcode("");
                tip.setDistrict("");
                tip.setAddress(new RegeocodeAddress(point).getFormatAddress());
                tip.setPostion(point);
                tips.add(tip);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
