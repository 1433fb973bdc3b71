package app.kpp.ipc;

/**
 * Holds the current value (the log sink) that forwarders read on every call.
 */
public class LogHolder<T> {
    /**
     * Volatile so a sink set on one thread is seen by forwarders on every other thread.
     */
    public volatile T value;

    public LogHolder(T value) {
        this.value = value;
    }
}
