/*
 * Declares the binding for one scanned-item row. It holds a final reference to each view and
 * included layout that the row binds, plus two inputs: the scanned item model and a refuse-to-work
 * flag. RoundScanningItemBindingImpl implements the abstract setters. Each setter stores its input
 * in a field here and schedules a rebind, and the rebind pushes the derived values into these
 * views.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundScanningItemUiModel;

public abstract class RoundScanningItemBinding extends ViewDataBinding {
  /**
   * Latest model given to setScannedItem, and it may be null. Each rebind reads it, and the action
   * button click reads it again to find the remove callback.
   */
  public RoundScanningItemUiModel.ScannedItemUiModel mScannedItem;

  /**
   * Passed to the refuse-to-work include as its loading state when this flag changes or the whole
   * binding is invalidated.
   */
  public boolean mRefuseToWork;

  public final TaskItemRefuseToWorkOnViewBinding refuseToWorkView;

  public final LabelBinding barcodeLabel;

  public final MaterialButton actionButton;

  public final MaterialCardView card;

  public final ViewStatusChipBinding statusChip;

  public final GridLayout infoGrid;

  public final LabelBinding itemNameLabel;

  public final TextView orderNumberText;

  public final ViewStatusChipBinding quantityChip;

  public final TextView quantityText;

  /**
   * The one clickable label include. It takes an icon, a subtitle, a text and a visibility rather
   * than a label and value pair.
   */
  public final ClickableViewLabelBinding quantityLabel;

  public final LinearLayout removeItemLayout;

  public final TextView itemNameText;

  public final LinearProgressIndicator quantityProgress;

  public final LabelBinding typeLabel;

  public RoundScanningItemBinding(DataBindingComponent _bindingComponent, View _root,
      TaskItemRefuseToWorkOnViewBinding refuseToWorkView, LabelBinding barcodeLabel,
      MaterialButton actionButton, MaterialCardView card, ViewStatusChipBinding statusChip,
      GridLayout infoGrid, LabelBinding itemNameLabel, TextView orderNumberText,
      ViewStatusChipBinding quantityChip, TextView quantityText, ClickableViewLabelBinding quantityLabel,
      LinearLayout removeItemLayout, TextView itemNameText, LinearProgressIndicator quantityProgress,
      LabelBinding typeLabel) {
    // The 8 is the count of observed local fields. RoundScanningItemBindingImpl.onFieldChange
    // handles ids 0 to 7: seven included layouts plus the primary-color LiveData.
    super((Object) _bindingComponent, _root, 8);
    this.refuseToWorkView = refuseToWorkView;
    this.barcodeLabel = barcodeLabel;
    this.actionButton = actionButton;
    this.card = card;
    this.statusChip = statusChip;
    this.infoGrid = infoGrid;
    this.itemNameLabel = itemNameLabel;
    this.orderNumberText = orderNumberText;
    this.quantityChip = quantityChip;
    this.quantityText = quantityText;
    this.quantityLabel = quantityLabel;
    this.removeItemLayout = removeItemLayout;
    this.itemNameText = itemNameText;
    this.quantityProgress = quantityProgress;
    this.typeLabel = typeLabel;
  }

  public abstract void setRefuseToWork(boolean refuseToWork);

  public abstract void setScannedItem(RoundScanningItemUiModel.ScannedItemUiModel scannedItem);
}
