/*
 * A semantics block that sets the Selected property on the receiver it is given, using the Boolean
 * captured at construction.
 */
package com.fenratro.design.component.atom;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsCheckedSetter implements Function1 {

    public final boolean checked;

    public SemanticsCheckedSetter( boolean checked ) {
        this.checked = checked;
    }

    @Override
    public final Object invoke( Object o ) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) o;
        // Calling getClass throws NullPointerException for a null receiver before anything is set.
        receiver.getClass();
        receiver.set( SemanticsProperties.INSTANCE.getSelected(), ( Boolean.valueOf( checked ) ) );
        return Unit.INSTANCE;
    }
}
