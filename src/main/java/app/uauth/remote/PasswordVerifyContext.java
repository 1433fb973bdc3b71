/*
 * Checks the repeated password against the first entry taken by PasswordPromptContext. Equal
 * strings reach the parent's callback as the password, unequal ones as code 1, and codes pass
 * through; for example, entries "abc" then "abd" give a(1).
 */
package app.uauth.remote;

import com.fennetix.uauth.UAuthApi;

public class PasswordVerifyContext implements UAuthApi.IAuthenticatorStateCallback.PasswordContext {
    public final PasswordPromptContext parent;
    public final String expected;

    public PasswordVerifyContext(PasswordPromptContext parent, String expected) {
        super();
        this.parent = parent;
        this.expected = expected;
    }

    @Override  // com.fennetix.uauth.UAuthApi$IAuthenticatorStateCallback$PasswordContext
    public void a(int code) {
        this.parent.callback.a(code);
    }

    @Override  // com.fennetix.uauth.UAuthApi$IAuthenticatorStateCallback$PasswordContext
    public void a(String password) {
        if(password.equals(this.expected)) {
            this.parent.callback.a(password);
        }
        else {
            this.parent.callback.a(1);
        }
    }
}
