/*
 * Wraps an extended floating action button as a String callback that passes each received color
 * resource string to applyPrimaryColor for that button.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.fenratro.mobile.shared.color.applyPrimaryColor

class PrimaryFabColorReference(val fab: ExtendedFloatingActionButton) : (String) -> Unit {
    override fun invoke(colorResource: String) {
        applyPrimaryColor(fab, colorResource)
    }
}
