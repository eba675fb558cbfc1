/*
 * A two-argument composable function that calls the accessibility service state composable again,
 * with the captured owner, change callback and cancel callback, using whatever composer it
 * receives.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c implements Function2 {
    public final LifecycleOwner owner;
    public final Function1 onChange;
    public final Function0 onCancel;

    public c(LifecycleOwner lifecycleOwner, Function1 function1, Function0 function0, int i) {
        this.owner = lifecycleOwner;
        this.onChange = function1;
        this.onCancel = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are rebuilt from a constant 1, so neither the constructor's last int
        // nor the incoming integer affects them.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        AccessibilityServiceStateProvider_androidKt.a(this.owner, this.onChange, this.onCancel, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
