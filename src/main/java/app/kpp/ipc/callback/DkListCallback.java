package app.kpp.ipc.callback;

import app.kpp.ipc.DkListListener;

/**
 * Service-side receiver of the app's key id and key downloads.
 */
public abstract class DkListCallback extends DkListListener.Stub {
}
