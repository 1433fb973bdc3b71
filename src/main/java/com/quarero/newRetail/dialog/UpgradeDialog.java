package com.quarero.newRetail.dialog;

import android.content.Context;

import com.quarero.app.common.ui.widget.CustomDialog;

/**
 * Offers a new app version: the version under its title, "later" and "update now".
 */
public class UpgradeDialog extends CustomDialog {

    public UpgradeDialog(Builder builder) {
        // All content comes from the builder; this class adds nothing.
        super(builder);
    }

    public static class Builder extends CustomDialog.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }
    }
}
