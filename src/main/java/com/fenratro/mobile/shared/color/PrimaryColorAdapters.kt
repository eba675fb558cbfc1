/*
 * Tints Android and Material views with one primary color that arrives as a string. Every adapter
 * first turns the string into an ARGB int through resolveColor, which falls back to the app's
 * default primary color when the string is missing or cannot be parsed. Most adapters then build
 * ColorStateLists from the shared state-set arrays near the end, pairing the primary color with
 * onSurface or surface shades at fixed alphas for unchecked or disabled states. The button adapter
 * picks its treatment from the style the button was declared with, which StyleAwareMaterialButton
 * records. The CompoundButton and SegmentedControl adapters compare a view tag holding the last
 * primary color before doing any work.
 */
package com.fenratro.mobile.shared.color

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.EdgeEffect
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.color.MaterialColors
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.ui.SegmentedControl

import timber.log.Timber

/**
 * Adapters that tint views with a primary color given as a color string. Each one decides
 * which parts of its view follow the primary color.
 */
fun applyPrimaryColor(button: ExtendedFloatingActionButton, color: String?) {
    val primary = resolveColor(button.context, color)
    val surface = MaterialColors.getColor(button, R.attr.colorSurface)
    val onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface)
    // The disabled color is onSurface at alpha 30 of 255 (255 * 0.12 = 30.6, cut to 30),
    // composited over surface so the disabled fill is opaque when surface is.
    val disabledBackground = lazy {
        val disabledOverlay = MaterialColors.compositeARGBWithAlpha(
            onSurface,
            (255 * 0.12).toInt()
        )
        ColorStateList(
            enabledStateSets,
            intArrayOf(
                primary,
                ColorUtils.compositeColors(disabledOverlay, surface)
            )
        )
    }.value

    button.backgroundTintList = disabledBackground
}

/**
 * Chooses which parts to tint from the declared style, so text, filled and outlined buttons keep
 * their own look under the same primary color.
 */
fun applyPrimary(button: StyleAwareMaterialButton, color: String?) {
    val primary = resolveColor(button.context, color)
    val onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface)
    val outlineColors = lazy {
        ColorStateList(
            checkedStateSets,
            intArrayOf(
                primary,
                MaterialColors.compositeARGBWithAlpha(onSurface, (255 * 0.12).toInt())
            )
        )
    }
    // Pairs with textStateSets, where the first matching set wins: checkable and checked gives
    // primary, checkable and unchecked gives onSurface at alpha 137, any other enabled state gives
    // primary, and disabled gives onSurface at alpha 96.
    val textColors = lazy {
        ColorStateList(
            textStateSets,
            intArrayOf(
                primary,
                MaterialColors.compositeARGBWithAlpha(onSurface, (255 * 0.54).toInt()),
                primary,
                MaterialColors.compositeARGBWithAlpha(onSurface, (255 * 0.38).toInt())
            )
        )
    }
    val fillColors = lazy {
        ColorStateList(
            enabledStateSets,
            intArrayOf(
                primary,
                MaterialColors.compositeARGBWithAlpha(onSurface, (255 * 0.12).toInt())
            )
        )
    }

    // getDeclaredStyle returns 0 when the button was inflated without a style attribute or the
    // attribute did not resolve, so styleName stays null and the button is treated as filled.
    val styleName = if (button.getDeclaredStyle() != 0) {
        button.resources.getResourceName(button.getDeclaredStyle())
    } else {
        null
    }
    val textButton = button.resources.getResourceName(
        R.style.Widget_MaterialComponents_Button_TextButton
    )
    val outlinedButton = button.resources.getResourceName(
        R.style.Widget_MaterialComponents_Button_OutlinedButton
    )
    val actionButton = button.resources.getResourceName(
        R.style.Widget_Fenratro_Button_OutlinedButton_Action
    )

    // Matching is by substring on full resource names, so a style whose name contains the text
    // button style's name also takes the text branch.
    when {
        styleName?.contains(textButton) == true -> {
            button.setTextColor(textColors.value)
            button.iconTint = ColorStateList.valueOf(primary)
            button.rippleColor = ColorStateList.valueOf(
                MaterialColors.compositeARGBWithAlpha(onSurface, (255 * 0.12).toInt())
            )
        }
        (styleName == null ||
            !styleName.contains(outlinedButton)) &&
            (styleName == null || !styleName.contains(actionButton)) -> {
            button.backgroundTintList = fillColors.value
        }
        else -> {
            button.setStrokeColor(outlineColors.value)
            button.setTextColor(textColors.value)
            button.rippleColor = fillColors.value
        }
    }
}

fun applyButtonTint(button: CompoundButton, color: String?) {
    val primary = resolveColor(button.context, color)
    // The tag holds the last primary color applied, so a repeated call with the same resolved
    // color skips rebuilding the tint list.
    if (button.getTag(R.id.platform_primary_color) == primary) {
        return
    }
    val onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface)
    val surface = MaterialColors.getColor(button, R.attr.colorSurface)

    // Rows follow checkedEnabledStateSets: enabled and checked gives full primary over surface,
    // enabled and unchecked gives onSurface at 54 percent, and both disabled rows give onSurface
    // at 38 percent.
    button.buttonTintList = ColorStateList(
        checkedEnabledStateSets,
        intArrayOf(
            MaterialColors.layer(surface, primary, 1f),
            MaterialColors.layer(surface, onSurface, 0.54f),
            MaterialColors.layer(surface, onSurface, 0.38f),
            MaterialColors.layer(surface, onSurface, 0.38f)
        )
    )
    button.setTag(R.id.platform_primary_color, primary)
}

fun applyTextInputColors(view: TextInputLayout, color: String?) {
    val primary = resolveColor(view.context, color)

    view.setBoxStrokeColor(primary)
    view.hintTextColor = ColorStateList.valueOf(primary)
    view.setEndIconTintList(ColorStateList.valueOf(primary))
}

fun applyNavigationColors(view: NavigationView, color: String?) {
    val primary = resolveColor(view.context, color)
    val unchecked = MaterialColors.getColor(view, R.attr.colorOnSurface)
    // The empty set matches every state, so it must stay last or checked items would never get the
    // primary color.
    val colorStates = arrayOf(
        intArrayOf(android.R.attr.state_checked), // Checked state
        intArrayOf() // Default state
    )
    val colors = intArrayOf(
        primary, // Checked color
        unchecked
    )
    // The same list colors icons and labels, so a checked item shows both in primary and every
    // other item in onSurface.
    view.setItemIconTintList(ColorStateList(colorStates, colors))
    view.setItemTextColor(ColorStateList(colorStates, colors))
}

fun applyPrimaryColor(button: FloatingActionButton, color: String?) {
    val primary = resolveColor(button.context, color)
    val onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface)
    val disabledBackground = lazy {
        ColorStateList(
            enabledStateSets,
            intArrayOf(
                primary,
                MaterialColors.compositeARGBWithAlpha(onSurface, (255 * 0.12).toInt())
            )
        )
    }.value

    button.backgroundTintList = disabledBackground
}

fun applySwipeRefreshColors(layout: SwipeRefreshLayout, color: String?) {
    layout.setColorSchemeColors(resolveColor(layout.context, color))
}

fun applyRecyclerEdgeEffect(view: RecyclerView, color: String?) {
    val edgeColor = resolveColor(view.context, color)
    // The color is resolved once here and captured, so every edge effect the factory creates later
    // uses that value until the adapter is called again.
    view.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int) = EdgeEffect(view.context).apply {
            this.color = edgeColor
        }
    }
}

fun applyEdgeEffectColor(view: ScrollView, color: String?) {
    // Runs only on versions above Q; on Q and below the call leaves the scroll view unchanged.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        view.setEdgeEffectColor(resolveColor(view.context, color))
    }
}

fun AlertDialog.applyDialogTint(color: String?) {
    val dialog = this
    // getButton returns null until the dialog has built its buttons, so this has to run after
    // show(); earlier calls return with no effect.
    val view = dialog.getButton(AlertDialog.BUTTON_POSITIVE) ?: return
    val primary = resolveColor(dialog.context, color)
    val onSurface = MaterialColors.getColor(view, R.attr.colorOnSurface)
    view.backgroundTintList = ColorStateList(
        enabledStateSets,
        intArrayOf(
            primary,
            MaterialColors.compositeARGBWithAlpha(onSurface, (255 * 0.12).toInt())
        )
    )
}

fun applyImageTint(view: android.widget.ImageView, color: String?) {
    view.imageTintList = ColorStateList.valueOf(resolveColor(view.context, color))
}

/**
 * The layout's background must be a GradientDrawable, or the cast below throws ClassCastException.
 */
fun applyStrokeColor(layout: ConstraintLayout, color: String?) {
    val primary = resolveColor(layout.context, color)
    // One dp in pixels, cut to an int: at a density of 2.75 this gives 2 pixels.
    val strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        1f,
        layout.context.resources.displayMetrics
    ).toInt()

    (layout.background as GradientDrawable)
        .setStroke(strokeWidth, primary)
}

fun applyTextColor(view: TextView, color: String?) {
    val primary = resolveColor(view.context, color)
    view.setTextColor(primary)
    view.setCompoundDrawableTintList(ColorStateList.valueOf(primary))
}

fun applySegmentedControlColor(control: SegmentedControl, color: String?) {
    val primary = resolveColor(control.context, color)
    // Returns early when the tag already holds this color; this function never writes that tag
    // itself.
    if (control.getTag(R.id.platform_primary_color) == primary) {
        return
    }
    control.setPrimaryColor(primary)
}

fun applyBackgroundTint(view: View, color: String?) {
    // Lays the primary color at 80 percent over black, darkening it: #FF8000 becomes about
    // #CC6600.
    view.backgroundTintList = ColorStateList.valueOf(
        MaterialColors.layer(
            Color.BLACK,
            resolveColor(view.context, color),
            0.8f
        )
    )
}

fun applyLinearIndicatorColor(indicator: LinearProgressIndicator, color: String?) {
    val primary = resolveColor(indicator.context, color)
    indicator.setIndicatorColor(primary)
    // The track is the indicator color at alpha 30 of 255. A primary color that already has
    // partial alpha is scaled further, since compositeARGBWithAlpha multiplies the existing alpha.
    indicator.trackColor = MaterialColors.compositeARGBWithAlpha(primary, (255 * 0.12).toInt())
}

fun applyCircularIndicatorColor(indicator: CircularProgressIndicator, color: String?) {
    val primary = resolveColor(indicator.context, color)
    indicator.setIndicatorColor(primary)
    indicator.trackColor = MaterialColors.compositeARGBWithAlpha(primary, (255 * 0.12).toInt())
}

/**
 * Inverts the regular extended button: the background is surface when enabled and a 12 percent
 * onSurface wash over surface when disabled, while the text takes the primary color.
 */
fun applyInversePrimaryColor(button: ExtendedFloatingActionButton, color: String?) {
    val primary = resolveColor(button.context, color)
    val surface = MaterialColors.getColor(button, R.attr.colorSurface)
    val onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface)
    val disabledBackground = lazy {
        ColorStateList(
            enabledStateSets,
            intArrayOf(
                surface,
                ColorUtils.compositeColors(
                    MaterialColors.compositeARGBWithAlpha(onSurface, (255 * 0.12).toInt()),
                    surface
                )
            )
        )
    }.value

    button.backgroundTintList = disabledBackground
    button.setTextColor(primary)
}

fun applyEditTextTint(view: EditText, color: String?) {
    view.backgroundTintList = ColorStateList.valueOf(resolveColor(view.context, color))
}

fun applyBackgroundColor(view: View, color: String?) {
    view.setBackgroundColor(resolveColor(view.context, color))
}

/**
 * Lists all four combinations of enabled and checked, so a color array used with it needs exactly
 * four entries in this order.
 */
val checkedEnabledStateSets = arrayOf(
    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
    intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
    intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked)
)

/**
 * Enabled comes first and the empty catch-all comes last; a color array used with it holds the
 * enabled color first and the disabled color second.
 */
@JvmField internal val enabledStateSets = arrayOf(
    intArrayOf(android.R.attr.state_enabled),
    intArrayOf()
)

private val checkedStateSets = arrayOf(
    intArrayOf(android.R.attr.state_checked),
    intArrayOf(-android.R.attr.state_checked)
)

@JvmField internal val textStateSets = arrayOf(
    intArrayOf(
        android.R.attr.state_enabled,
        android.R.attr.state_checked,
        android.R.attr.state_checkable
    ),
    intArrayOf(
        android.R.attr.state_enabled,
        -android.R.attr.state_checked,
        android.R.attr.state_checkable
    ),
    intArrayOf(android.R.attr.state_enabled),
    intArrayOf()
)

/**
 * Accepts a color string understood by [Color.parseColor] or an rgb(r,g,b) triplet.
 * Unparseable or missing values fall back to the app's default primary color resource.
 */
fun resolveColor(context: Context, color: String?): Int {
    // A null or empty string skips parsing and goes straight to the default color.
    val parsed = color?.ifEmpty { null }?.let {
        try {
            // Any string containing rgb goes this way. For rgb(255, 128, 0), the text between the
            // parentheses splits into 255, 128 and 0, giving #FF8000. Components after the third
            // are dropped by take(3).
            if (it.contains("rgb")) {
                val (r, g, b) = it.substringAfter("(")
                    .substringBefore(")")
                    .split(",")
                    .take(3)
                    .map { value -> value.trim().toInt() }
                Color.parseColor(
                    String.format("#%02X%02X%02X", r, g, b)
                )
            } else {
                Color.parseColor(it)
            }
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
            null
        } catch (e: IndexOutOfBoundsException) {
            // Fewer than three rgb components also fall back to the default.
            Timber.w(e)
            null
        }
    }

    // The default comes from the context's color resource, so it can differ by theme or
    // configuration.
    return parsed ?: context.getColor(R.color.primary_default)
}
