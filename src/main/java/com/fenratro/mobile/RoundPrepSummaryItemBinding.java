/*
 * Holds the summary card's text views, progress indicator and nested list as public fields,
 * together with an mModel field for the card's model. A concrete subclass implements bindModel to
 * put a RoundPreparationSummaryUiModel into those widgets.
 */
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
 * through bindModel whenever completionData changes.
 */
public abstract class RoundPrepSummaryItemBinding extends ViewDataBinding {
  public RoundPreparationSummaryUiModel mModel;

  public final TextView itemRoundPrepSummaryCountText;

  public final TextView itemRoundPrepSummarySubtitleText;

  public final RecyclerView itemRoundPrepSummaryText;

  public final TextView itemRoundPrepSummaryTitle;

  public final TextView labelText;

  public final LinearProgressIndicator progressBar;

  public final TextView percentText;

  public final TextView statusText;

  public RoundPrepSummaryItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView itemRoundPrepSummaryCountText, TextView itemRoundPrepSummarySubtitleText, RecyclerView itemRoundPrepSummaryText,
      TextView itemRoundPrepSummaryTitle, TextView labelText, LinearProgressIndicator progressBar,
      TextView percentText, TextView statusText) {
    // Zero local observation slots: this binding registers no LiveData of its own, and its content
    // arrives through bindModel.
    super((Object) _bindingComponent, _root, 0);
    this.itemRoundPrepSummaryCountText = itemRoundPrepSummaryCountText;
    this.itemRoundPrepSummarySubtitleText = itemRoundPrepSummarySubtitleText;
    this.itemRoundPrepSummaryText = itemRoundPrepSummaryText;
    this.itemRoundPrepSummaryTitle = itemRoundPrepSummaryTitle;
    this.labelText = labelText;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.statusText = statusText;
  }

  /**
   * Called from the screen binding's pass whenever bit 0x4000, or a view model or full rebind, is
   * pending. The argument is null when the view model, its completionData or that LiveData's value
   * is absent, so implementations must accept null.
   */
  public abstract void bindModel(RoundPreparationSummaryUiModel uiModel);
}
