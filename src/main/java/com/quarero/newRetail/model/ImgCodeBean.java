package com.quarero.newRetail.model;

/**
 * An image captcha: the picture as Base64 PNG and the id to answer it with.
 */
public class ImgCodeBean {

    /**
     * Base64 PNG, shown as the captcha picture.
     */
    private String codeImg;
    /**
     * Sent back with the typed answer to sendAuthCode, and to refreshCodeImg to replace this
     * captcha.
     */
    private String codeImgId;

    public String getCodeImg() {
        return codeImg;
    }

    public String getCodeImgId() {
        return codeImgId;
    }
}
