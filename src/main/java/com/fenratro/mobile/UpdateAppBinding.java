/*
 * Declares the view fields and the view model field of the update-app layout binding: a dismiss
 * button, an extended floating action button and five text views. The constructor only stores the
 * views it is given. mViewModel is not set there and stays null until assigned.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.update.UpdateAppViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class UpdateAppBinding extends ViewDataBinding {

    public final StyleAwareMaterialButton btnDismiss;
    public final ExtendedFloatingActionButton extendedFab;
    public final TextView innerContent;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public UpdateAppViewModel mViewModel;
    public final TextView tvContent;
    public final TextView tvSubtitle;
    public final TextView tvSubtitle2;
    public final TextView tvTitle;

    public UpdateAppBinding(DataBindingComponent _bindingComponent, View _root
        , StyleAwareMaterialButton btnDismiss
        , ExtendedFloatingActionButton extendedFab
        , TextView innerContent
        , TextView tvContent
        , TextView tvSubtitle
        , TextView tvSubtitle2
        , TextView tvTitle
    ) {
        // Reserves nine observed-field slots for the LiveData or observable fields the concrete
        // binding registers.
        super((Object) _bindingComponent, _root, 9);
        this.btnDismiss = btnDismiss;
        this.extendedFab = extendedFab;
        this.innerContent = innerContent;
        this.tvContent = tvContent;
        this.tvSubtitle = tvSubtitle;
        this.tvSubtitle2 = tvSubtitle2;
        this.tvTitle = tvTitle;
    }

}
