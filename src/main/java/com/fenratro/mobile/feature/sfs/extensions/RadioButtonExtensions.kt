/*
 * Tints a radio button's button drawable with a single colour.
 */
package com.fenratro.mobile.feature.sfs.extensions

import android.content.res.ColorStateList
import android.widget.RadioButton
import androidx.annotation.ColorInt
import androidx.core.widget.CompoundButtonCompat

/**
 * Draws the radio button in [color].
 */
fun RadioButton.applyTint(@ColorInt color: Int) {
    // ColorStateList.valueOf uses one colour for every state, so checked and unchecked buttons
    // look alike.
    CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(color))
}
