/*
 * Drives the first step of a two-entry new-password prompt. An entered password makes dialog open
 * a second entry with the repeat-new-password hint, and a NewPasswordVerifyContext compares the
 * two entries before the callback is reached. An int code from this first step goes straight to
 * the callback.
 */
package app.uauth.remote;

import com.fennetix.uauth.R;
import com.fennetix.uauth.UAuthApi;

public class NewPasswordPromptContext implements UAuthApi.IAuthenticatorStateCallback.PasswordContext {
    public final UAuthApi.IAuthenticatorStateCallback.PasswordContext callback;
    public final UAuthApi.a_2 dialog;

    public NewPasswordPromptContext(UAuthApi.a_2 dialog, UAuthApi.IAuthenticatorStateCallback.PasswordContext callback) {
        super();
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override  // com.fennetix.uauth.UAuthApi$IAuthenticatorStateCallback$PasswordContext
    public void a(int code) {
        this.callback.a(code);
    }

    @Override  // com.fennetix.uauth.UAuthApi$IAuthenticatorStateCallback$PasswordContext
    public void a(String password) {
        this.dialog.a(new NewPasswordVerifyContext(this, password), this.dialog.c_3.getString(R.string.uauth_hint_input_new_pwd_again));
    }
}
