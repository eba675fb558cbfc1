/*
 * Holds the service detail layout's item and task detail bindings, three labels, a loading view
 * and an action button for ViewDataBinding. The constructor only stores references, and viewModel
 * stays null until assigned.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.parcel.detail.ServiceDetailViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

/**
 * Base for the service detail screen: the service item, the task detail, three labels and the
 * action button.
 */
public abstract class ServiceDetailBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    /**
     * A plain View, so only View methods such as visibility are available on it without a cast.
     */
    public final View loadingView;
    public final StyleAwareMaterialButton actionButton;
    /**
     * headerLabel, sequenceLabel and idLabel share LabelBinding, so the constructor cannot catch
     * swapped label arguments.
     */
    public final LabelBinding headerLabel;
    public final LabelBinding sequenceLabel;
    public final ServiceDetailItemBinding itemDetail;
    public final TaskDetailBinding taskDetail;
    public final LabelBinding idLabel;
    public final MaterialToolbar toolbar;

    public ServiceDetailViewModel viewModel;

    public ServiceDetailBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBarLayout,
            View loadingView, StyleAwareMaterialButton actionButton, LabelBinding headerLabel,
            LabelBinding sequenceLabel, ServiceDetailItemBinding itemDetail, TaskDetailBinding taskDetail,
            LabelBinding idLabel, MaterialToolbar toolbar) {
        // 13 is the local field count given to ViewDataBinding, which sizes its listener slots for
        // observed values.
        super((Object) _bindingComponent, _root, 13);
        this.appBarLayout = appBarLayout;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        this.headerLabel = headerLabel;
        this.sequenceLabel = sequenceLabel;
        this.itemDetail = itemDetail;
        this.taskDetail = taskDetail;
        this.idLabel = idLabel;
        this.toolbar = toolbar;
    }
}
