package com.google.gson.internal;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throw helpers merged out of the app's code (the package is only where they were put): the
 * generated Moshi adapters' null check, the end of an exhaustive when, the data-binding tag check
 * and the stored-user lookups.
 */
public abstract class ThrowHelpers {

    // A generated adapter was asked to write a null value.
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    // A when over a sealed type or enum reached no branch.
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    // Builds "prefix + value + suffix", e.g. "Role 7 of the stored user is missing", and fails with it.
    public static void throwIllegalState(Object value, String suffix, String prefix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    // A view without a tag, an app version that can't be parsed.
    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }
}
