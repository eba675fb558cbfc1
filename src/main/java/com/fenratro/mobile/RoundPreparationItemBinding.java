/*
 * Declares the parcel row binding. It holds the item variable, an action button, six nested label
 * bindings, two nested status chip bindings, and the layout, grid, icon and text views, each
 * captured once as a final field.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RoundPreparationItemBinding extends ViewDataBinding {

    // variables
    public com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem mItem;

    // views
    public final com.google.android.material.button.MaterialButton actionButton;
    public final LabelBinding labelA;
    public final LabelBinding labelB;
    public final LabelBinding labelBottom;
    public final LabelBinding labelMiddle;
    public final LabelBinding labelSecondaryTop;
    public final LabelBinding labelTop;
    public final com.fenratro.mobile.databinding.ViewStatusChipBinding statusChipPrimary;
    public final com.fenratro.mobile.databinding.ViewStatusChipBinding statusChipSecondary;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.GridLayout infoGrid;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView countText;
    public final android.widget.TextView summaryText;

    /**
     * Parameters arrive in a different order from the fields, with labelTop first and labelA and
     * labelB last. Callers must follow this signature rather than the field list, and each
     * argument is assigned to the field of the same name.
     */
    public RoundPreparationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LabelBinding labelTop, com.google.android.material.button.MaterialButton actionButton, LabelBinding labelMiddle, com.fenratro.mobile.databinding.ViewStatusChipBinding statusChipPrimary, android.widget.ImageView iconImage, android.widget.GridLayout infoGrid, LabelBinding labelBottom, android.widget.TextView countText, com.fenratro.mobile.databinding.ViewStatusChipBinding statusChipSecondary, LabelBinding labelSecondaryTop, android.widget.LinearLayout contentLayout, android.widget.TextView summaryText, LabelBinding labelA, LabelBinding labelB) {
        // Reserves eight observable local field slots in the base class for registrations made
        // against this binding.
        super((Object) bindingComponent, root, 8);
        this.actionButton = actionButton;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelBottom = labelBottom;
        this.labelMiddle = labelMiddle;
        this.labelSecondaryTop = labelSecondaryTop;
        this.labelTop = labelTop;
        this.statusChipPrimary = statusChipPrimary;
        this.statusChipSecondary = statusChipSecondary;
        this.contentLayout = contentLayout;
        this.infoGrid = infoGrid;
        this.iconImage = iconImage;
        this.countText = countText;
        this.summaryText = summaryText;
    }
    /**
     * Abstract here: this base only declares mItem, and storing the parcel item is left to the
     * concrete subclass.
     */
    public abstract void setItem(com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem item);
}
