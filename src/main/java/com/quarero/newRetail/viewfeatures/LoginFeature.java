package com.quarero.newRetail.viewfeatures;

/**
 * The login screen as LoginPresenter drives it; the presenter may call from a worker thread.
 */
public interface LoginFeature {
    /**
     * Calls may arrive off the main thread; implementations move view work to it.
     */
    void showToast(String msg);

    void toHomePage();

    void toLogin();

    void toBindDevice();

    void toBindPhone(String openId, String token);

    void hideQQWechat();

    void showCodeToast();

    void showProgressDialogNoCharacter();
}
