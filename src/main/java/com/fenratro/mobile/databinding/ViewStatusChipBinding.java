/*
 * Declares the data binding base for a status chip, holding the text and colour resource variables
 * that subclasses apply through the two setters.
 */
package com.fenratro.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewStatusChipBinding extends ViewDataBinding {
    public Integer mColorRes;
    public Integer mTextRes;

    public abstract void setColorRes(Integer num);

    public abstract void setTextRes(Integer num);

    public ViewStatusChipBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
