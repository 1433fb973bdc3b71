/*
 * First step of a two-entry password prompt. An entered password makes dialog show a second entry
 * with the repeat-password hint, which a PasswordVerifyContext handles by comparing both entries.
 * An int code from this step goes to the callback unchanged.
 */
package app.uauth.remote;

import com.fennetix.uauth.R;
import com.fennetix.uauth.UAuthApi;

public class PasswordPromptContext implements UAuthApi.IAuthenticatorStateCallback.PasswordContext {
    public final UAuthApi.IAuthenticatorStateCallback.PasswordContext callback;
    public final UAuthApi.a_2 dialog;

    public PasswordPromptContext(UAuthApi.a_2 dialog, UAuthApi.IAuthenticatorStateCallback.PasswordContext callback) {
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
        this.dialog.a(new PasswordVerifyContext(this, password), this.dialog.c_3.getString(R.string.uauth_hint_input_pwd_again));
    }
}
