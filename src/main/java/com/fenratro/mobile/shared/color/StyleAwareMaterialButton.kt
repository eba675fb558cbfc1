package com.fenratro.mobile.shared.color

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import com.google.android.material.button.MaterialButton
import com.fenratro.mobile.R

// Keeps the style resource the button was declared with, so that adapters can tell
// the button variants apart and tint them accordingly.
class StyleAwareMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * The style comes only from the XML style attribute; with no attribute set or no XML at all it
     * is 0.
     */
    private val declaredStyleRes: Int = if (attrs != null && attrs.styleAttribute != 0) {
        val styleAttribute = attrs.styleAttribute
        // A ?attr reference is resolved through this view's theme to the style it points at, and a
        // direct style reference is kept as is. Any other resource type yields 0.
        when (resources.getResourceTypeName(styleAttribute)) {
            "attr" -> {
                val resolved = TypedValue()
                if (this.context.theme.resolveAttribute(styleAttribute, resolved, true)) {
                    resolved.resourceId
                } else {
                    0
                }
            }
            "style" -> styleAttribute
            else -> 0
        }
    } else {
        0
    }

    /**
     * 0 means no declared style. Callers treat that as the default filled button.
     */
    fun getDeclaredStyle(): Int = declaredStyleRes
}
