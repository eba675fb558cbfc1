/*
 * Gives an EditText a solid background tint of the given color while it has focus. When focus
 * leaves, it removes the tint by setting a null tint list.
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;

public final class EditTextTintFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final int color;

    public EditTextTintFocusListener(EditText editText, int color) {
        this.editText = editText;
        this.color = color;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Tint the background only while the field has focus
        ColorStateList tint = hasFocus ? ColorStateList.valueOf(color) : null;
        // Acts on the stored editText, not on the view passed in, so the field it tints need not
        // be the view it listens to.
        editText.setBackgroundTintList(tint);
    }
}
