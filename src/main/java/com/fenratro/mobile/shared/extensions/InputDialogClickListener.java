/*
 * Handles a dialog button press by hiding the keyboard and passing the text of the binding's input
 * field to a callback.
 */
package com.fenratro.mobile.shared.extensions;

import android.content.DialogInterface;
import android.view.View;

import com.fenratro.mobile.DialogInputBinding;

import kotlin.jvm.functions.Function1;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    public final DialogInputBinding binding;
    public final Function1 callback;

    public InputDialogClickListener(DialogInputBinding dialogInputBinding, Function1 function1) {
        this.binding = dialogInputBinding;
        this.callback = function1;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        View root = this.binding.getRoot();
        // The keyboard is hidden before the callback runs, so the callback sees the dialog already
        // free of the keyboard.
        ViewExtKt.hideKeyboard(root);
        // String.valueOf turns a null result from getText() into the text "null" instead of
        // throwing.
        String text = String.valueOf(this.binding.input.getText());
        this.callback.invoke(text);
    }
}
