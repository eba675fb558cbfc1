/*
 * Callable whose result is chosen by the variant fixed at construction: either null or an LDValue
 * string, returned each time call runs.
 */
package com.google.common.util.concurrent;

import com.launchdarkly.sdk.LDValue;

import java.util.concurrent.Callable;

public final class LdVersionValueCallable implements Callable {
    /**
     * Any int is accepted; values other than 0 and 1 take the default branch, which gives the same
     * result as 1.
     */
    public final int variant;

    public LdVersionValueCallable(int variant) {
        this.variant = variant;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Variant 0 yields null; every other variant yields the same LDValue string "1.0".
        switch (this.variant) {
            case 0:
                return null;
            case 1:
                return LDValue.of("1.0");
            default:
                return LDValue.of("1.0");
        }
    }
}
