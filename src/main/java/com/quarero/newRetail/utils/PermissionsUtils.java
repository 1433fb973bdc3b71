package com.quarero.newRetail.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quarero.newRetail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: the groups the screens ask for, whether they are granted, a request whose
 * answer reaches an IPermissionsResult (the screen hands the system's answer on through
 * onRequestPermissionsResult), and the tip shown at the top of the screen while the system asks.
 */
public class PermissionsUtils {

    public static final String[] LOCATION_PERMISSION_STR = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] FILE_PERMISSION_STR = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] CAMERA_PERMISSION_STR = {Manifest.permission.CAMERA};

    /**
     * The screen must pass this code back through onRequestPermissionsResult; any other code is
     * ignored.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * One shared instance, so the callback kept by checkPermissions is there when the answer
     * arrives.
     */
    private static final PermissionsUtils INSTANCE = new PermissionsUtils();
    /**
     * Only the latest callback is kept: a second request before the first answer replaces it.
     */
    private IPermissionsResult mPermissionsResult;

    public static PermissionsUtils getInstance() {
        return INSTANCE;
    }

    /** Whether every one of the permissions is granted. */
    public boolean checkPermissions2(Activity context, String[] permissions) {
        // An empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Passes at once when all are granted; else asks the system for the missing ones. */
    public void checkPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        mPermissionsResult = permissionsResult;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Passes synchronously, before checkPermissions returns.
        if (missing.isEmpty()) {
            permissionsResult.passPermissons();
        } else {
            // Only the missing ones are asked for; the answer comes later through the screen's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** The system's answer to checkPermissions' request: all granted passes, anything else is refused. */
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) {
            return;
        }
        // An empty result, as when the request was interrupted, counts as refused.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mPermissionsResult.passPermissons();
        } else {
            mPermissionsResult.forbitPermissons();
        }
    }

    /** A tip across the top of the screen telling why a permission is asked; dismissing it undims the screen. */
    public PopupWindow getRequestPermissionTip(Activity context, String tip) {
        View view = View.inflate(context, R.layout.popup_permission_tip, null);
        ((TextView) view.findViewById(R.id.permission_tip_tv)).setText(tip);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dismissal restores full alpha; the caller dims with setAlpha when it shows the tip.
        popupWindow.setOnDismissListener(() -> setAlpha(context, 1f));
        return popupWindow;
    }

    /** Dims (below 1) or restores the screen behind a tip. */
    public void setAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * passPermissons when every permission is granted, forbitPermissons otherwise.
     */
    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
