package app.uauth.remote;

import android.app.AlertDialog;

import com.fennetix.uauth.UAuthApi;
import com.fennetix.uauth.view.PayPassView;

/**
 * Holds the dialog, owner and password callback for a PayPassView listener: a finished entry or a
 * close dismisses the dialog and goes to the password callback (a close as code -65525, canceled).
 */
public class PayPassCallback implements PayPassView.a_2 {
    public final AlertDialog dialog;
    public final UAuthApi.IAuthenticatorStateCallback.PasswordContext callback;
    public final UAuthApi.a_2 owner;

    public PayPassCallback(UAuthApi.a_2 owner, UAuthApi.IAuthenticatorStateCallback.PasswordContext callback, AlertDialog dialog) {
        super();
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onPassFinish(String password) {
        this.dialog.dismiss();
        this.callback.a(password);
    }

    @Override
    public void onPayClose() {
        this.dialog.dismiss();
        this.callback.a(UAuthApi.CANCELED);
    }
}
