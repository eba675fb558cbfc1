package androidx.activity.result;

/**
 * Shared string helper of the app's log messages: a fixed prefix followed by a value.
 */
public abstract class LogMessageHelper {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
