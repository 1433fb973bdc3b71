// Stand-in for the authenticator library's password authenticator (outside code that can't be had
// here). A binding asks for a six-digit password twice (the project's PasswordPromptContext), makes
// a keystore signing key for the scene and keeps a salted PBKDF2 hash of the password; an
// authentication asks once and signs only when the hash matches; a change asks for the old password,
// then the new one twice (NewPasswordPromptContext).
package com.fennetix.uauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.AuthenticateResult;
import com.fennetix.uauth.model.BindingResult;
import com.fennetix.uauth.model.Keymaster3PubKeyModel;
import com.fennetix.uauth.model.PasswordChangeResult;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.RSAKeyGenParameterSpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import app.keymaster.attest.Keymaster3Impl;
import app.uauth.remote.NewPasswordPromptContext;
import app.uauth.remote.PasswordPromptContext;

public class PasswordAuthenticator {
    public final Context context;
    public final String keyName;
    public final UAuthApi.a_2 pad;

    public PasswordAuthenticator(Context context, String keyName) {
        this.context = context;
        this.keyName = keyName;
        this.pad = new UAuthApi.a_2(context);
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("uauth_password", Context.MODE_PRIVATE);
    }

    static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    public static boolean isBound(Context context, String keyName) {
        try {
            return preferences(context).contains(keyName) && keyStore().containsAlias(keyName);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean remove(Context context, String keyName) {
        try {
            keyStore().deleteEntry(keyName);
            return context != null && preferences(context).edit().remove(keyName).commit();
        } catch (Exception e) {
            return false;
        }
    }

    static byte[] hash(String password, byte[] salt) throws Exception {
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
    }

    void store(String password) throws Exception {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        preferences(context).edit().putString(keyName, Base64.encodeToString(salt, Base64.NO_WRAP) + ":"
                + Base64.encodeToString(hash(password, salt), Base64.NO_WRAP)).commit();
    }

    boolean matches(String password) throws Exception {
        String[] stored = preferences(context).getString(keyName, "").split(":");
        return stored.length == 2 && MessageDigest.isEqual(Base64.decode(stored[1], Base64.NO_WRAP),
                hash(password, Base64.decode(stored[0], Base64.NO_WRAP)));
    }

    /** Signs with the scene's keystore key: a keymaster signature result with its key's model. */
    Keymaster3Impl.SignatureResult sign(String message) throws Exception {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(((KeyStore.PrivateKeyEntry) keyStore().getEntry(keyName, null)).getPrivateKey());
        signature.update(bytes);
        Keymaster3Impl.SignatureResult result = new Keymaster3Impl.SignatureResult(keyName);
        result.message = message;
        result.extraData = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        result.signingParameters.rawMessage = Base64.encodeToString(bytes, Base64.NO_WRAP);
        result.pubKeyModel = new Keymaster3PubKeyModel(keyName, keyStore().getCertificateChain(keyName), (short) 0);
        return result;
    }

    /** The result code for a prompt that ended without a password. */
    static int codeOf(int promptCode) {
        return promptCode == 1 ? UAuthApi.DIFFERENT_NEW_PASSWORDS : promptCode;
    }

    public void bind(String typedSubject, IAuthenticatorCallback<BindingResult> done) {
        pad.a(new PasswordPromptContext(pad, new UAuthApi.IAuthenticatorStateCallback.PasswordContext() {
            @Override
            public void a(int code) {
                done.onResult(new BindingResult(codeOf(code), "no password"));
            }

            @Override
            public void a(String password) {
                try {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    generator.initialize(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_SIGN)
                            .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                            .setDigests(KeyProperties.DIGEST_SHA256)
                            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1).build());
                    generator.generateKeyPair();
                    store(password);
                    Keymaster3Impl.SignatureResult signed = sign(typedSubject);
                    done.onResult(UAuthApi.binding(signed.pubKeyModel, Keymaster3PubKeyModel.Stub, signed));
                } catch (Exception e) {
                    done.onResult(new BindingResult(UAuthApi.FAILED, e.toString()));
                }
            }
        }), context.getString(R.string.uauth_hint_input_pwd));
    }

    public void authenticate(String data, IAuthenticatorCallback<AuthenticateResult> done) {
        if (!isBound(context, keyName)) {
            done.onResult(new AuthenticateResult(UAuthApi.NOT_BOUND, "no password bound"));
            return;
        }
        pad.a(new UAuthApi.IAuthenticatorStateCallback.PasswordContext() {
            @Override
            public void a(int code) {
                done.onResult(new AuthenticateResult(code, "no password"));
            }

            @Override
            public void a(String password) {
                try {
                    done.onResult(matches(password) ? UAuthApi.authentication(sign(data), null)
                            : new AuthenticateResult(UAuthApi.WRONG_PASSWORD, "wrong password"));
                } catch (Exception e) {
                    done.onResult(new AuthenticateResult(UAuthApi.FAILED, e.toString()));
                }
            }
        }, context.getString(R.string.uauth_hint_input_pwd));
    }

    public void changePassword(IAuthenticatorCallback<PasswordChangeResult> done) {
        if (!isBound(context, keyName)) {
            done.onResult(new PasswordChangeResult(UAuthApi.NOT_BOUND, "no password bound"));
            return;
        }
        UAuthApi.IAuthenticatorStateCallback.PasswordContext newPassword = new UAuthApi.IAuthenticatorStateCallback.PasswordContext() {
            @Override
            public void a(int code) {
                done.onResult(new PasswordChangeResult(codeOf(code), "no new password"));
            }

            @Override
            public void a(String password) {
                try {
                    store(password);
                    done.onResult(new PasswordChangeResult(0, null));
                } catch (Exception e) {
                    done.onResult(new PasswordChangeResult(UAuthApi.FAILED, e.toString()));
                }
            }
        };
        pad.a(new UAuthApi.IAuthenticatorStateCallback.PasswordContext() {
            @Override
            public void a(int code) {
                done.onResult(new PasswordChangeResult(code, "no password"));
            }

            @Override
            public void a(String password) {
                try {
                    if (matches(password)) {
                        pad.a(new NewPasswordPromptContext(pad, newPassword), context.getString(R.string.uauth_hint_input_new_pwd));
                    } else {
                        done.onResult(new PasswordChangeResult(UAuthApi.WRONG_PASSWORD, "wrong password"));
                    }
                } catch (Exception e) {
                    done.onResult(new PasswordChangeResult(UAuthApi.FAILED, e.toString()));
                }
            }
        }, context.getString(R.string.uauth_hint_input_pwd));
    }
}
