/*
 * Maps between an int auth kind and the pair of authenticator type and scene used as a storage
 * key, such as "SEAMLESS,3". toKey joins the type name and scene with a comma, and the String
 * constructor parses that form back into a kind.
 */
package app.ble.session;

import com.fennetix.uauth.UAuthApi;

public class AuthType {

    public int type;

    public static int TYPE_PASSWORD = 0;
    public static int TYPE_FINGERPRINT = 1;
    public static int TYPE_SEAMLESS = 2;
    public static int TYPE_SEAMLESS_SCENE = 3;

    public AuthType(int type) {
        this.type = type;
    }

    /**
     * Parses "NAME,scene": scene 3 always gives TYPE_SEAMLESS_SCENE, otherwise the name decides,
     * so "FINGERPRINT,2" gives TYPE_FINGERPRINT. A key without a comma throws, and an enum value
     * not listed in the switch leaves type at 0.
     */
    public AuthType(String key) {
        final String[] parts = key.split(",");
        if (parts[1].equals("3")) {
            type = TYPE_SEAMLESS_SCENE;
        } else {
            UAuthApi.AuthenticatorType authType = UAuthApi.AuthenticatorType.valueOf(parts[0]);
            switch (authType) {
                case PASSWORD:
                    type = TYPE_PASSWORD;
                    break;

                case FINGERPRINT:
                    type = TYPE_FINGERPRINT;
                    break;

                case SEAMLESS:
                    type = TYPE_SEAMLESS;
                    break;
            }
        }
    }

    public String toKey() {
        return getAuthenticatorType().name() + "," + getScene();
    }

    public UAuthApi.AuthenticatorType getAuthenticatorType() {
        if (type == TYPE_PASSWORD) {
            return UAuthApi.AuthenticatorType.PASSWORD;
        } else if (type == TYPE_FINGERPRINT) {
            return UAuthApi.AuthenticatorType.FINGERPRINT;
        } else if (type == TYPE_SEAMLESS || type == TYPE_SEAMLESS_SCENE) {
            return UAuthApi.AuthenticatorType.SEAMLESS;
        } else {
            return null;
        }
    }

    /**
     * Only TYPE_SEAMLESS_SCENE uses scene 3; every other kind, including unknown ones, uses 2.
     */
    public int getScene() {
        if (type == TYPE_SEAMLESS_SCENE) {
            return 3;
        } else {
            return 2;
        }
    }

}
