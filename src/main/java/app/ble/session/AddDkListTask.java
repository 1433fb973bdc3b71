/*
 * Runnable that hands a received DK list to installDks on the updater held by the listener;
 * DkListListener posts it to that updater's Handler.
 */
package app.ble.session;

import java.util.List;

public class AddDkListTask implements Runnable {
    public final DkListListener listener;
    public final List list;

    public AddDkListTask(DkListListener dkListListener, List list) {
        this.listener = dkListListener;
        this.list = list;
    }

    @Override
    public void run() {
        this.listener.connector.installDks(this.list);
    }
}
