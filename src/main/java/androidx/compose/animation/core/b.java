/*
 * Wraps a channel and a value as a no-argument function. Each call passes the stored value to the
 * channel's f method and returns Unit.
 */
package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

/** Hands the stored value to the channel when invoked. */
public final class b implements Function0 {
    public final Channel n;
    public final Object o;

    public b(Channel channel, Object value) {
        this.n = channel;
        this.o = value;
    }

    @Override
    public final Object invoke() {
        SpringSpec springSpec = AnimateAsStateKt.a;
        this.n.f(this.o);
        return Unit.INSTANCE;
    }
}
