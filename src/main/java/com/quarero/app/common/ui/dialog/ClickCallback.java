package com.quarero.app.common.ui.dialog;

/** The confirm button of a dialog was tapped. */
public interface ClickCallback {
    void clickPositiveBtn();
}
