/*
 * Binding adapters that set text, compound drawables and error messages on TextView and
 * TextInputLayout from resource ids or values. The resource-id adapters treat 0 as no value and
 * clear the text, the left drawable or the error. setMetadataLabel turns a MetadataLabel into
 * styled text with a coloured marker on required fields.
 */
package com.fenratro.mobile.shared.binding.adapters

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.metadata.MetadataLabel

@BindingAdapter("android:textResId")
fun TextView.setTextRes(@StringRes textResId: Int) {
    if (textResId != 0) setText(textResId) else text = ""
}

@BindingAdapter("android:drawableLeftResId")
fun TextView.setLeftDrawable(@DrawableRes drawableRes: Int) {
    val drawables =
        if (drawableRes == 0) {
            // The array is ordered left, top, right, bottom, so only the left slot changes and the
            // other three are passed back as they were.
            compoundDrawables.also { it[0] = null }
        } else {
            val drawable = AppCompatResources.getDrawable(context, drawableRes)
            compoundDrawables.also { it[0] = drawable }
        }
    // Intrinsic bounds give the newly loaded drawable a size, since it has none yet.
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
}

@BindingAdapter("android:textOrDash")
fun TextView.setTextOrDash(text: String?) {
    // Blank counts as empty, so "  " shows "-".
    this.text = if (text.isNullOrBlank()) "-" else text
}

@BindingAdapter("errorRes")
fun TextInputLayout.setErrorRes(@StringRes errorRes: Int) {
    // A null error clears the layout's error message.
    error = errorRes.takeIf { it != 0 }?.let(context::getString)
}

@BindingAdapter("metadataLabel")
fun TextView.setMetadataLabel(metadataLabel: MetadataLabel?) {
    // A null label leaves the current text unchanged.
    metadataLabel?.let {
        val label = SpannableStringBuilder()
        label.append(it.label)

        if (it.required) {
            val redStar = ForegroundColorSpan(context.getColor(R.color.error))
            val start = label.length
            label.append(" *")
            // The span covers only " *": for the label "Name" it runs from 4 to 6, so the name
            // keeps its normal colour.
            label.setSpan(redStar, start, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        text = SpannedString.valueOf(label)
    }
}
