/*
 * Declares the bindings of the receive task screen: app bar, toolbar, floating action button, a
 * loading view, two included label rows and the nested delivery details panel. It also holds a
 * slot for the ReceiveTaskViewModel. deliveryDetailsBinding is a
 * ReceiveRoundDeliveryDetailsBinding, so its details and counts reach it through that binding's
 * own setters.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel;

public abstract class ReceiveTaskBinding extends ViewDataBinding {
  
    public final AppBarLayout appBar;
    public final ExtendedFloatingActionButton fab;
    public final ReceiveRoundDeliveryDetailsBinding deliveryDetailsBinding;
    public final LabelBinding firstLabel;
    public final LoadingBinding loadingView;
    public final LabelBinding secondLabel;
    public final MaterialToolbar toolbar;
    public ReceiveTaskViewModel mViewModel;

    public ReceiveTaskBinding(DataBindingComponent _bindingComponent, View _root
        , AppBarLayout appBar, ExtendedFloatingActionButton fab
        , ReceiveRoundDeliveryDetailsBinding deliveryDetailsBinding, LabelBinding firstLabel
        , LoadingBinding loadingView, LabelBinding secondLabel, MaterialToolbar toolbar) {
        // Reserves fourteen local-field observer slots for this layout.
        super((Object) _bindingComponent, _root, 14);
        this.appBar = appBar;
        this.fab = fab;
        this.deliveryDetailsBinding = deliveryDetailsBinding;
        this.firstLabel = firstLabel;
        this.loadingView = loadingView;
        this.secondLabel = secondLabel;
        this.toolbar = toolbar;
    }

}
