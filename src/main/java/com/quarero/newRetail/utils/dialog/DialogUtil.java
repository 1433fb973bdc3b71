package com.quarero.newRetail.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Result dialogs of the car commands.
 */
public class DialogUtil {

    /** The outcome of an operation: its message under a success or failure title, closed by OK. */
    public static AlertDialog showOperationResult(Activity activity, boolean success, String message) {
        // A finishing screen can't show a dialog; callers get null then and must allow for it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle(success ? "操作成功" : "操作失败")
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
