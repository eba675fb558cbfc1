/*
 * Holds one round stop card's status chip and text views for ViewDataBinding, and offers a static
 * inflate that builds the card from the item_round_step layout. setStop is the entry point for a
 * stop's data, and its body belongs to a subclass.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel;

/**
 * Base for a round stop card: its id, address, contact, timing texts and status chip.
 */
public abstract class RoundStepBinding extends ViewDataBinding {

    public final ViewStatusChipBinding statusChip;
    public final TextView idText;
    public final TextView addressText;
    public final TextView contactNameText;
    public final TextView infoText;
    public final TextView etaText;
    public final TextView contactView;
    public final TextView durationText;

    /**
     * Public and mutable; null until assigned.
     */
    public RoundStepUiModel.Stop stop;

    public RoundStepBinding(DataBindingComponent _bindingComponent, View _root,
            ViewStatusChipBinding statusChip, TextView idText, TextView addressText, TextView contactNameText,
            TextView infoText, TextView etaText, TextView contactView, TextView durationText) {
        // 1 is the local field count, so ViewDataBinding keeps a single listener slot for an
        // observed value.
        super((Object) _bindingComponent, _root, 1);
        this.statusChip = statusChip;
        this.idText = idText;
        this.addressText = addressText;
        this.contactNameText = contactNameText;
        this.infoText = infoText;
        this.etaText = etaText;
        this.contactView = contactView;
        this.durationText = durationText;
    }

    /**
     * Abstract, so how the stop reaches the texts and chip is up to the subclass.
     */
    public abstract void setStop(RoundStepUiModel.Stop Stop);

    /**
     * Inflates item_round_step through ViewDataBinding.inflateInternal with the default
     * DataBindingComponent. With attachToRoot false, root only supplies layout parameters and the
     * caller adds the view itself, as RecyclerView adapters need.
     */
    public static RoundStepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RoundStepBinding>inflateInternal(inflater, R.layout.item_round_step, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
