/*
 * Declares the image view and view-model slot for the header layout, plus a static helper that
 * wraps an already inflated view_header view in its binding.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.HomeViewModel;

public abstract class HeaderViewBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @NonNull
    public final ImageView imageView;

    public HomeViewModel viewModel;

    public HeaderViewBinding(DataBindingComponent bindingComponent, View root_, ImageView imageView) {
        // The 1 reserves one observable local field, used by the subclass for the light-theme
        // LiveData.
        super((Object) bindingComponent, root_, 1);
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    public static HeaderViewBinding bind(View view) {
        // Uses the default binding component and the view_header layout id; the cast assumes that
        // layout yields this binding type.
        return (HeaderViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_header);
    }
}
