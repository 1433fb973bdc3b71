package app.kpp.context;

import android.content.Context;

/**
 * The context the SDK's app-side authenticator works with; KPPManager points it at the screen that
 * makes each call.
 */
public class ContextHolder {
    /**
     * Reassigned for each call, so it holds the last screen given until it is replaced.
     */
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
