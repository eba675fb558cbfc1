/*
 * Declares the base binding for the parcel asset screen: an asset list, confirm and none buttons,
 * three nested bindings for the app bar, progress indicator and loading overlay, and the view
 * model variable. A concrete subclass maps the inflated views into these fields and drives them.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class ParcelAssetBinding extends ViewDataBinding {

    // views
    public final AppBarBinding appBar;

    public final RecyclerView assetList;

    public final ExtendedFloatingActionButton confirmButton;

    public final LoadingOverlayBinding loadingOverlay;

    public final StyleAwareMaterialButton noneButton;

    public final FailureParcelFlowProgressBinding progressIndicator;

    // variables
    public ParcelAssetViewModel viewModel;

    // constructor
    public ParcelAssetBinding(
            DataBindingComponent bindingComponent, View view, AppBarBinding appBar,
            RecyclerView assetList, ExtendedFloatingActionButton confirmButton,
            LoadingOverlayBinding loadingOverlay, StyleAwareMaterialButton noneButton,
            FailureParcelFlowProgressBinding progressIndicator) {

        // 6 is the number of observable slots. The implementation uses slots 1, 3 and 4 for
        // LiveData and handles slots 0, 2 and 5 for the included bindings in onFieldChange.
        super((Object) bindingComponent, view, 6);
        this.appBar = appBar;
        this.assetList = assetList;
        this.confirmButton = confirmButton;
        this.loadingOverlay = loadingOverlay;
        this.noneButton = noneButton;
        this.progressIndicator = progressIndicator;
    }
}
