package app.util;

/**
 * Starts a log message that the caller goes on appending to.
 */
public final class LogStrings {
    private LogStrings() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
