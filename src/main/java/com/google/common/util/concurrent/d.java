package com.google.common.util.concurrent;

import com.launchdarkly.sdk.LDValue;

import java.util.concurrent.Callable;

public final class d implements Callable {
    public final int a;

    public d(int variant) {
        this.a = variant;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Variant 0 yields null; every other variant yields the same LDValue string "1.0".
        switch (this.a) {
            case 0:
                return null;
            case 1:
                return LDValue.of("1.0");
            default:
                return LDValue.of("1.0");
        }
    }
}
