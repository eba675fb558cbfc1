/*
 * Declares the view references and the view-model slot for the full-screen image screen. The
 * rebinding logic is left to a subclass, which reads the view model and updates the app bar and
 * toolbar.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.metadata.image.FullScreenImageViewModel;

public abstract class FullScreenImageBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Not final: the subclass assigns it in setVariable and reads it again on each rebind pass.
     */
    public FullScreenImageViewModel viewModel;

    @NonNull
    public final MaterialToolbar toolbar;

    public FullScreenImageBinding(DataBindingComponent bindingComponent, View root_, AppBarLayout appBarLayout, ImageView imageView, MaterialToolbar toolbar) {
        // The 1 is the count of observable local fields, reserving slot 0 for the view model's
        // images LiveData.
        super((Object) bindingComponent, root_, 1);
        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }
}
