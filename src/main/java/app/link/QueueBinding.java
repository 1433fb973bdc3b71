/*
 * Binds a channel queue listener to a link manager and one peer id, keeping only those two
 * references.
 */
package app.link;

/**
 * Queue listener
 */
public class QueueBinding implements Channel.QueueListener {
    public final LinkManager manager;
    public final String peerId;

    public QueueBinding(LinkManager manager, String peerId) {
        this.manager = manager;
        this.peerId = peerId;
    }

}
