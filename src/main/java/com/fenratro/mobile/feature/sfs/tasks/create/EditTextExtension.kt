/*
 * Tints an EditText's text cursor with one color, then installs a focus listener built with the
 * same color. On API 29 and newer it assigns a tinted custom cursor through the public property.
 * On older versions it writes two tinted copies of the theme's cursor drawable into a private
 * editor field by reflection.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import com.fenratro.mobile.R

fun tintCursor(text: EditText, @ColorInt color: Int) {
    // Any failure, such as a missing private field, is printed and swallowed, so the focus
    // listener below is still set.
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cursor: Drawable? = AppCompatResources.getDrawable(text.context, R.drawable.custom_cursor)
            cursor?.setTint(color)
            text.textCursorDrawable = cursor
        } else {
            // Older platforms have no public API for the cursor drawable, so set it via reflection
            val value = TypedValue()
            // Resolves the theme's cursor attribute to a resource id, which is loaded for both
            // array entries.
            text.context.theme.resolveAttribute(android.R.attr.textCursorDrawable, value, true)
            val f = TextView::class.java.getDeclaredField("mEditor")
            f.isAccessible = true
            val editor = f[text]
            val c = editor.javaClass.getDeclaredField("mCursorDrawable")
            c.isAccessible = true
            // The private field takes an array of two drawables, and both get the same resource
            // and tint.
            val drawable = Array<Drawable?>(2) { null }
            drawable[0] = AppCompatResources.getDrawable(text.context, value.resourceId)
            drawable[1] = AppCompatResources.getDrawable(text.context, value.resourceId)
            for (dr in drawable) {
                dr?.setTint(color)
            }
            c[editor] = drawable
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Replaces whatever focus listener the field had before.
    text.onFocusChangeListener = EditTextTintFocusListener(text, color)
}
