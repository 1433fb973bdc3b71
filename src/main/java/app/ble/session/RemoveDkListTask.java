package app.ble.session;

import java.util.List;

/**
 * Posted to the updater's Handler; passes the received DK id list to parseDkIds there.
 */
public class RemoveDkListTask implements Runnable {
    public final DkListListener listener;
    public final List list;

    public RemoveDkListTask(DkListListener dkListListener, List list) {
        this.listener = dkListListener;
        this.list = list;
    }

    @Override
    public void run() {
        this.listener.connector.parseDkIds(this.list);
    }
}
