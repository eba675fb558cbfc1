/*
 * Declares the two view references and the model field for the round-complete item layout, and
 * leaves to a concrete subclass how setComplete applies the model; inflate builds the layout with
 * the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel;

public abstract class RoundStepCompleteBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  /**
   * Complete model last given to setComplete.
   */
  public RoundStepUiModel.Complete mComplete;

  public final MaterialCardView card;

  public final TextView buttonText;

  static {
    DEFAULT_ID = 0;
  }

  public RoundStepCompleteBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView card, TextView buttonText) {
    // Zero observable local field slots, so no nested binding or observable field is tracked.
    super((Object) _bindingComponent, _root, 0);
    this.card = card;
    this.buttonText = buttonText;
  }

  public abstract void setComplete(RoundStepUiModel.Complete complete);

  public static RoundStepCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RoundStepCompleteBinding>inflateInternal(inflater, R.layout.item_round_step_complete, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
