package app.common.util.text;

/**
 * Builds log messages.
 */
public final class LogStrings {
    private LogStrings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** Ends a message with the throwable's description. */
    public static String withMessage(Throwable throwable, StringBuilder message) {
        // Appends the throwable's toString (its class and message); a null throwable appends
        // "null".
        return message.append(throwable).toString();
    }
}
