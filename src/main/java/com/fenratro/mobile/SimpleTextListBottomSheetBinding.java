/*
 * Holds the RecyclerView and MaterialToolbar of the bottom_sheet_simple_text_list layout and
 * offers two static ways to bind an already inflated root view to it. Both use the default
 * DataBindingComponent and the same layout id.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SimpleTextListBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public SimpleTextListBottomSheetBinding(DataBindingComponent bindingComponent, View root,
        RecyclerView recyclerView, MaterialToolbar toolbar) {
        // Passes zero local fields, since this layout observes nothing.
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SimpleTextListBottomSheetBinding bindView(@NonNull View root) {
        return (SimpleTextListBottomSheetBinding)bind(DataBindingUtil.getDefaultComponent(), root, R.layout.bottom_sheet_simple_text_list);
    }

    public static SimpleTextListBottomSheetBinding bind(View view) {
        return (SimpleTextListBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_simple_text_list);
    }
}
