package kotlin.properties;

/**
 * Throw helpers merged out of the app's code: the generated data-binding mapper's invalid-tag
 * checks, the Safe Args argument checks, Room's enum converters and the "must not happen" states.
 */
public abstract class AppThrowHelper {

    // Argument checks: an invalid tag, a missing or null navigation argument, an unknown enum value.
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // State checks, as Kotlin's error() and checkNotNull() raise them.
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
