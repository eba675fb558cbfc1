/*
 * Keeps typed references to the item detail layout's toolbar, card, labels, list and action
 * button, plus a view model slot, for ViewDataBinding. The constructor only stores the references
 * it is given, and mViewModel stays null until assigned.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

/**
 * Base for the item detail screen: the detail card, the task detail, three labels and the action
 * button.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ItemDetailCardBinding detailCard;
    /**
     * A plain View rather than a widget type, so only View methods such as visibility changes are
     * available without a cast.
     */
    public final View scrimView;
    public final StyleAwareMaterialButton actionButton;
    public final LabelBinding roundNameLabel;
    public final LabelBinding sequenceLabel;
    public final TaskDetailBinding taskDetailView;
    public final LabelBinding idLabel;
    public final RecyclerView recyclerView;
    public final MaterialToolbar footerView;

    public ItemDetailViewModel mViewModel;

    /**
     * roundNameLabel, sequenceLabel and idLabel all have the LabelBinding type, so swapped
     * arguments compile silently; the caller's order must match this one.
     */
    public ItemDetailBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBarLayout,
            ItemDetailCardBinding detailCard, View scrimView, StyleAwareMaterialButton actionButton,
            LabelBinding roundNameLabel, LabelBinding sequenceLabel, TaskDetailBinding taskDetailView,
            LabelBinding idLabel, RecyclerView recyclerView, MaterialToolbar footerView) {
        // 12 is the local field count given to ViewDataBinding, which sizes the listener slots it
        // keeps for observed values.
        super((Object) _bindingComponent, _root, 12);
        this.appBarLayout = appBarLayout;
        this.detailCard = detailCard;
        this.scrimView = scrimView;
        this.actionButton = actionButton;
        this.roundNameLabel = roundNameLabel;
        this.sequenceLabel = sequenceLabel;
        this.taskDetailView = taskDetailView;
        this.idLabel = idLabel;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }
}
