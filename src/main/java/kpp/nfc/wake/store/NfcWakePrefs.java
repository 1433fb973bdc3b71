package kpp.nfc.wake.store;

import android.content.SharedPreferences;

/**
 * The logged-in user kept for an NFC (card emulation) wake-up: prefs "kpp_nfc_wake", read by
 * KPPService.onCreate.
 */
public final class NfcWakePrefs {
    /**
     * Must be assigned before setValue is called; setValue uses it without a null check.
     */
    public static SharedPreferences preferences;
    public static String userId;
    public static String mobile;

    private NfcWakePrefs() {
    }

    /**
     * A null value removes the key.
     */
    public static void setValue(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}
