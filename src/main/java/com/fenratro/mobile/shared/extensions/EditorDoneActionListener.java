/*
 * Runs a callback when the keyboard's Done action is sent from a text field.
 */
package com.fenratro.mobile.shared.extensions;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {
    public final Function0 action;

    public EditorDoneActionListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Other actions return false so default handling
        // continues.
        if (i != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Returning true marks the Done event as handled, so the default handling does not also
        // run.
        this.action.invoke();
        return true;
    }
}
