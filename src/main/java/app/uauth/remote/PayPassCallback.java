package app.uauth.remote;

import android.app.AlertDialog;

import com.fennetix.uauth.UAuthApi;
import com.fennetix.uauth.view.PayPassView;

/**
 * Holds the dialog, owner and password callback for a PayPassView listener.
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
}
