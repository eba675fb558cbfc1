package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.update.UpdateAppViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

/**
 * Base binding for the update screen. It holds the views taken from the layout and the viewModel
 * variable, which is null until one is set.
 */
public abstract class UpdateAppBinding extends ViewDataBinding {

    public final StyleAwareMaterialButton actionButton;
    public final ExtendedFloatingActionButton confirmFab;
    public final TextView titleView;
    public UpdateAppViewModel viewModel;
    public final TextView messageView;
    public final TextView versionView;
    public final TextView sizeView;
    public final TextView footerView;

    public UpdateAppBinding(DataBindingComponent _bindingComponent, View _root
        , StyleAwareMaterialButton actionButton
        , ExtendedFloatingActionButton confirmFab
        , TextView titleView
        , TextView messageView
        , TextView versionView
        , TextView sizeView
        , TextView footerView
    ) {
        // 9 is the number of LiveData observer slots the implementing binding may register; it
        // must cover every slot index that binding uses.
        super((Object) _bindingComponent, _root, 9);
        this.actionButton = actionButton;
        this.confirmFab = confirmFab;
        this.titleView = titleView;
        this.messageView = messageView;
        this.versionView = versionView;
        this.sizeView = sizeView;
        this.footerView = footerView;
    }

}
