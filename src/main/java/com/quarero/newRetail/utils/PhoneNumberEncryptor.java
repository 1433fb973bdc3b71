/*
 * Encrypts strings with AES in CBC mode under one of two built-in keys, packing a fresh random IV
 * and the ciphertext as two Base64 parts joined by a colon. decrypt splits that format and
 * reverses it with the main key only. Every failure is printed and turned into a null result.
 * generateRandomStringWithLength is a separate helper drawing alphanumeric characters from
 * SecureRandom.
 */
package com.quarero.newRetail.utils;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PhoneNumberEncryptor {
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String SECRET_KEY = "YOUR_16BYTE_KEY1";
    private static final String MALL_SECRET_KEY = "YOUR_16BYTE_KEY2"; 


    private static final int IV_SIZE = 16;
    public static String encrypt(String phoneNumber) {
        try {
            // The key is the UTF-8 bytes of the constant; AES accepts 16, 24 or 32 bytes, and any
            // other length makes init throw, so the method returns null.
            SecretKeySpec secretKey = new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), ALGORITHM);

            // A new random IV per call means the same number encrypts to different text each time,
            // so results cannot be compared for equality.
            byte[] iv = new byte[IV_SIZE];
            new SecureRandom().nextBytes(iv);
            IvParameterSpec ivParams = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParams);

            // PKCS5 pads to whole 16-byte blocks: an 11-digit number (11 bytes) becomes 16 bytes,
            // which Base64 turns into 24 characters; with the 24-character IV and the colon the
            // result has 49 characters.
            byte[] encrypted = cipher.doFinal(phoneNumber.getBytes(StandardCharsets.UTF_8));

            String ivBase64 = null;
            String encryptedBase64 = null;
            // Both branches yield the standard Base64 alphabet without line breaks, so output from
            // either API level decodes on the other, and neither part ever contains a colon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ivBase64 = Base64.getEncoder().encodeToString(iv);
                encryptedBase64 = Base64.getEncoder().encodeToString(encrypted);
            } else {
                ivBase64 = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                encryptedBase64 = android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
            }

            return ivBase64 + ":" + encryptedBase64;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String generateRandomStringWithLength(int length) {
        // Each character is one of 62, chosen uniformly; a length of 4 gives 62^4 = 14,776,336
        // possible strings.
        if (length < 1) return "";
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * 针对Mall 使用单独的密钥加密
     */
    public static String encryptMall(String phoneNumber) {
        try {
            // Same layout as encrypt but under the Mall key; decrypt below uses the main key, so
            // it does not recover this output.
            SecretKeySpec secretKey = new SecretKeySpec(MALL_SECRET_KEY.getBytes(StandardCharsets.UTF_8), ALGORITHM);

            byte[] iv = new byte[IV_SIZE];
            new SecureRandom().nextBytes(iv);
            IvParameterSpec ivParams = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParams);

            byte[] encrypted = cipher.doFinal(phoneNumber.getBytes(StandardCharsets.UTF_8));

            String ivBase64 = null;
            String encryptedBase64 = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ivBase64 = Base64.getEncoder().encodeToString(iv);
                encryptedBase64 = Base64.getEncoder().encodeToString(encrypted);
            } else {
                ivBase64 = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                encryptedBase64 = android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
            }

            return ivBase64 + ":" + encryptedBase64;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String encryptedData) {
        try {
            // Input without a colon leaves one part and parts[1] throws; a null input throws too;
            // both end in the catch and return null, as does a padding failure from a wrong key.
            String[] parts = encryptedData.split(":");
            byte[] iv = null;
            byte[] encrypted = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                iv = Base64.getDecoder().decode(parts[0]);
                encrypted = Base64.getDecoder().decode(parts[1]);
            } else {
                iv = android.util.Base64.decode(parts[0], android.util.Base64.NO_WRAP);
                encrypted = android.util.Base64.decode(parts[1], android.util.Base64.NO_WRAP);
            }

            SecretKeySpec secretKey = new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), ALGORITHM);

            IvParameterSpec ivParams = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);

            byte[] decrypted = cipher.doFinal(encrypted);

            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

}
