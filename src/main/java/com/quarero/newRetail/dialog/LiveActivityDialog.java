/*
 * A CustomDialog that also shows a campaign picture. The builder carries the image address, and
 * the constructor makes the image view visible and loads the address into it with Glide.
 */
package com.quarero.newRetail.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarero.app.common.ui.widget.CustomDialog;
import com.quarero.newRetail.R;

/**
 * A running campaign: its picture (loaded from the address) with a close and a "watch" button.
 */
public class LiveActivityDialog extends CustomDialog {

    public LiveActivityDialog(Builder builder) {
        super(builder);
        ImageView image = findViewById(R.id.iv_dialog_image);
        image.setVisibility(View.VISIBLE);
        // imageUrl is read once, at construction, so setImageUrl has to be called before the
        // dialog is built.
        Glide.with(getContext()).load(builder.imageUrl).into(image);
    }

    public static class Builder extends CustomDialog.Builder<Builder> {
        private String imageUrl;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Returns the builder so the call can chain with the inherited setters.
         */
        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
    }
}
