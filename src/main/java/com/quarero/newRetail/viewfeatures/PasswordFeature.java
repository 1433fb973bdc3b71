package com.quarero.newRetail.viewfeatures;

import com.quarero.newRetail.model.ImgCodeBean;

/**
 * The password reset screen as PasswordPresenter drives it; the presenter calls from a worker
 * thread.
 */
public interface PasswordFeature {
    void showContent(String str);

    /** type 0: the SMS code was sent (start the countdown); else the request failed. */
    void showRegRepeat(String msg, int type);

    void toLogin();

    /** The code sendAuthCode answered: 501 means ask for a new SMS code without the captcha. */
    void changeNewAuthCode(int code);

    void initImgCode(ImgCodeBean icb);

    /**
     * Called from a worker thread like the rest, so the implementation must switch to the main
     * thread.
     */
    void dismissProgressDialog();
}
