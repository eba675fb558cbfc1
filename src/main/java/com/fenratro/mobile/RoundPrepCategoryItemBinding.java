/*
 * Holds the views of one preparation category row, namely a frame, a linear progress indicator and
 * a text label, together with the category model that the implementation binds. inflate creates it
 * from item_round_prep_category using the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.feature.rounds.preparation.model.RoundItemCategoryUiModel;

public abstract class RoundPrepCategoryItemBinding extends ViewDataBinding {

	public static final int LOCAL_FIELD_COUNT;
	public RoundItemCategoryUiModel category;
	public final FrameLayout frameLayout;
	public final LinearProgressIndicator progressIndicator;
	public final TextView label;

	static {
		// No observable fields are tracked, so zero local fields are passed to the superclass and
		// onFieldChange has nothing to route.
		LOCAL_FIELD_COUNT = 0;
	}

	public RoundPrepCategoryItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, LinearProgressIndicator progressIndicator, TextView label) {
		super((Object) bindingComponent, root, 0);
		this.frameLayout = frameLayout;
		this.progressIndicator = progressIndicator;
		this.label = label;
	}

	public abstract void setCategory(RoundItemCategoryUiModel category);

    /**
     * Inflates the layout and returns its binding; attachToRoot decides whether the row is added
     * to root right away.
     */
    public static RoundPrepCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RoundPrepCategoryItemBinding>inflateInternal(inflater, R.layout.item_round_prep_category, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
