package com.fenratro.mobile.shared.extensions;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {
    public final Function0 action;

    public EditorDoneActionListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; other actions return false so default handling
        // continues.
        if (i != 6) {
            return false;
        }
        this.action.invoke();
        return true;
    }
}
