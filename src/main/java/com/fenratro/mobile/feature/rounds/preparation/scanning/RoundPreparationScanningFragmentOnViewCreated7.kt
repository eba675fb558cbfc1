package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A one-argument function reference bound to an ExtendedFloatingActionButton that applies the
 * given Int as the button's text color, so a color can be passed wherever an (Int) -> Any?
 * function is expected.
 */
private class RoundPreparationScanningFragmentOnViewCreated7(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (this.receiver as ExtendedFloatingActionButton).setTextColor(p1)
    }
}
