// Stand-in for the image picker library me.nereo.multi_image_selector (served only from JitPack, not
// Maven Central): only the members this app calls. start() opens MultiImageSelectorActivity, which lets
// the phone's own picker choose the pictures and answers their file paths under "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {

    static final String EXTRA_MULTI = "multi";
    public static final String EXTRA_RESULT = "select_result";

    private boolean multi;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** The phone's picker offers its own camera entry, so this changes nothing here. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(EXTRA_MULTI, multi), requestCode);
    }
}
