package com.quarero.newRetail.sign;

import com.quarero.newRetail.utils.PhoneNumberEncryptor;

/**
 * Encrypts a field for the older sign-in calls with the app's AES field encryption
 * (PhoneNumberEncryptor).
 */
public class AESOperatorUtil {

    /**
     * Created eagerly; it holds no state.
     */
    private static final AESOperatorUtil INSTANCE = new AESOperatorUtil();

    public static AESOperatorUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Returns exactly what PhoneNumberEncryptor.encrypt gives, so both call paths send matching
     * values.
     */
    public String encrypt(String text) {
        return PhoneNumberEncryptor.encrypt(text);
    }
}
