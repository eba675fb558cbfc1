package androidx.activity;

/**
 * Shared throw helper of the generated navigation Directions and Args classes: an argument type that
 * is neither Parcelable, Serializable nor an enum can't be put in or read from a Bundle.
 */
public abstract class SafeArgsThrowHelper {
    public static void throwUnsupportedType(String message) {
        throw new UnsupportedOperationException(message);
    }
}
