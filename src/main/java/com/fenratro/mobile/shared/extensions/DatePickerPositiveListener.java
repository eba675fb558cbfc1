/*
 * Passes the Long selection from a Material date picker's positive button to a Kotlin callback.
 */
package com.fenratro.mobile.shared.extensions;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class DatePickerPositiveListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final int variant;
    public final Function1 listener;

    public DatePickerPositiveListener(int i, Function1 function1) {
        this.variant = i;
        this.listener = function1;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Long l) {
        switch (this.variant) {
            case 0:
                this.listener.invoke(l);
                return;
            default:
                this.listener.invoke(l);
                return;
        }
    }
}
