package com.fenratro.mobile.shared.extensions

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.VibrationEffect
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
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

/** One short vibration, the feedback given on a scan or a check. */
fun Vibrator.vibrate() {
    vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
}

/** Shows an alert with a positive and a negative button and returns it, so the caller can dismiss it. */
fun Context.displayAlertDialog(
    title: String?,
    message: String?,
    @StringRes positiveBtnId: Int,
    positiveBtnListener: DialogInterface.OnClickListener,
    @StringRes negativeBtnId: Int,
    negativeBtnListener: DialogInterface.OnClickListener
): AlertDialog = MaterialAlertDialogBuilder(this)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(positiveBtnId, positiveBtnListener)
    .setNegativeButton(negativeBtnId, negativeBtnListener)
    .show()

/** Wraps this text in an HTML font tag of [color] (its alpha is dropped). */
fun String.toColorString(@ColorInt color: Int): String =
    "<font color='#%06X'>%s</font>".format(color and 0xFFFFFF, this)

/** The language code of a language value (e.g. "en" of "en-001"), as Locale.Builder.setLanguage takes it. */
fun String.toLocaleTag(): String = Locale.forLanguageTag(this).language

/** A copy of this bitmap whose drawn pixels are painted in [color], keeping their alpha. */
fun Bitmap.withColor(@ColorInt color: Int): Bitmap {
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
    Canvas(result).drawBitmap(this, 0f, 0f, paint)
    return result
}
