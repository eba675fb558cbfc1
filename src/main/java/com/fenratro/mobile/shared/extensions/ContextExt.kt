package com.fenratro.mobile.shared.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Vibrator
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.color.MaterialColors

fun Context.resolveThemeColor(@AttrRes attribute: Int): Int {
    // Returns 0 (transparent) when the theme does not define the attribute.
    return MaterialColors.getColorOrNull(this, attribute) ?: 0
}

fun Context.getTintedDrawable(@DrawableRes resId: Int, @ColorInt tint: Int): Drawable? {
    return AppCompatResources.getDrawable(this, resId)?.also {
        // mutate() keeps the tint from spreading to other drawables loaded from the same resource,
        // which share constant state.
        it.mutate()
        it.setTint(tint)
    }
}

/**
 * Null when the service is unavailable or is not a Vibrator.
 */
fun Context.getVibrator(): Vibrator?
    = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
