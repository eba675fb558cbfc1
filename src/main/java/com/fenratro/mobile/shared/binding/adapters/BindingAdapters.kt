/*
 * Binding adapters that apply progress and colour attributes from layouts to Material progress
 * indicators, chips and extended FABs. The FAB adapters treat 0 as "leave unchanged".
 * setFabBackgroundAttr resolves a theme attribute to a colour and passes it to setFabColors with
 * text colour 0, so only the background tint changes. setFabColors builds enabled and disabled
 * colour state lists from the current theme's surface colours.
 */
package com.fenratro.mobile.shared.binding.adapters

import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.color.MaterialColors
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.fenratro.mobile.R

@BindingAdapter(value = ["android:progress"], requireAll = false)
fun LinearProgressIndicator.setIndicatorProgress(value: Int) {
    setProgress(value)
}

@BindingAdapter(value = ["android:chipBackgroundColorRes"], requireAll = false)
fun Chip.setChipBackgroundColorRes(@ColorRes id: Int?) {
    // A null id selects the damaged colour, 0 leaves the current background untouched, and any
    // other value is read as a colour resource.
    when (id) {
        null -> {
            setChipBackgroundColor(ColorStateList.valueOf(context.getColor(R.color.damaged)))
        }
        0 -> {
        }
        else -> {
            setChipBackgroundColor(ColorStateList.valueOf(context.getColor(id)))
        }
    }
}

@BindingAdapter(
    value = ["fabBackgroundAttr"],
    requireAll = false
)
fun ExtendedFloatingActionButton.setFabBackgroundAttr(@AttrRes color: Int) {
    // A zero attribute stays 0, which setFabColors reads as no background change.
    val colorInt = if (color == 0) 0 else MaterialColors.getColor(this, color)
    setFabColors(0, colorInt)
}

@BindingAdapter(
    value = ["fabTextColor", "fabBackgroundColor"],
    requireAll = false
)
fun ExtendedFloatingActionButton.setFabColors(@ColorInt textColor: Int, @ColorInt backgroundColor: Int) {
    val onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface)
    val surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface)
    // The given colour when enabled, onSurface layered over surface when disabled
    val iconColor by lazy {
        ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f), textColor)
        )
    }
    // The disabled spec comes first because a ColorStateList takes the first matching spec and the
    // empty spec matches every state. Disabled uses onSurface at 12% over surface.
    val bgColor by lazy {
        ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(MaterialColors.layer(surfaceColor, onSurfaceColor, 0.12f), backgroundColor)
        )
    }

    // The lazy lists are only built for non-zero colours, so 0 keeps the existing text colour or
    // tint.
    if (textColor != 0) setTextColor(iconColor)
    if (backgroundColor != 0) backgroundTintList = bgColor
}
