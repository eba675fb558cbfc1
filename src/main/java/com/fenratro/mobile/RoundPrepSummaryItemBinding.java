package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel;

/**
 * Views of the card that shows a RoundPreparationSummaryUiModel. The screen binding sets the model
 * through setUiModel whenever completionData changes.
 */
public abstract class RoundPrepSummaryItemBinding extends ViewDataBinding {
  public RoundPreparationSummaryUiModel mUiModel;

  public final TextView countText;

  public final TextView labelText;

  public final RecyclerView itemsList;

  public final TextView percentText;

  public final TextView statusText;

  public final LinearProgressIndicator progressBar;

  public final TextView subtitleText;

  public final TextView titleText;

  public RoundPrepSummaryItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView countText, TextView labelText, RecyclerView itemsList,
      TextView percentText, TextView statusText, LinearProgressIndicator progressBar,
      TextView subtitleText, TextView titleText) {
    // Zero observable slots: this binding has no observable slots of its own.
    super((Object) _bindingComponent, _root, 0);
    this.countText = countText;
    this.labelText = labelText;
    this.itemsList = itemsList;
    this.percentText = percentText;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * May receive null, because the screen binding passes completionData's value without checking
   * it.
   */
  public abstract void setUiModel(RoundPreparationSummaryUiModel uiModel);
}
