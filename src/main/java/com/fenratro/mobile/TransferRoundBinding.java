/*
 * Declares the views and the view model field of the transfer-round layout binding: an app bar, a
 * toolbar and the image view roundIdQrImage, all stored from the subclass constructor.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.driver.mission.transfer.TransferRoundViewModel;

public abstract class TransferRoundBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageView roundIdQrImage;
    /**
     * Not final: TransferRoundBindingImpl.setVariable replaces it, and it is null until then.
     */
    public TransferRoundViewModel viewModel;
    public final MaterialToolbar toolbar;

    public TransferRoundBinding(DataBindingComponent _bindingComponent, View _root
        , AppBarLayout appBarLayout
        , ImageView roundIdQrImage
        , MaterialToolbar toolbar
    ) {
        // The 1 reserves one observed-field slot, which TransferRoundBindingImpl uses for the
        // theme LiveData at index 0.
        super((Object) _bindingComponent, _root, 1);
        this.appBarLayout = appBarLayout;
        this.roundIdQrImage = roundIdQrImage;
        this.toolbar = toolbar;
    }

}
