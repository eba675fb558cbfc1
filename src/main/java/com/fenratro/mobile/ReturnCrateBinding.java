/*
 * Declares the binding for a returned-crate layout. It exposes nine label rows, a chip and a value
 * text view, plus the crate, quantity and date variables that its implementation turns into
 * displayed values.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.fenratro.core.model.Crate;

abstract public class ReturnCrateBinding extends ViewDataBinding {
  @NonNull
  public final LabelBinding barcodeLabel;

  @NonNull
  public final Chip chip;

  @NonNull
  public final LabelBinding clientLabel;

  @NonNull
  public final LabelBinding dateLabel;

  @NonNull
  public final LabelBinding driverLabel;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LabelBinding quantityLabel;

  @NonNull
  public final LabelBinding sequenceLabel;

  @NonNull
  public final LabelBinding serviceTypeLabel;

  @NonNull
  public final LabelBinding taskIdLabel;

  @NonNull
  public final LabelBinding typeLabel;

  /**
   * Written by setCrate in the implementation and read once at the start of each executeBindings
   * pass.
   */
  public Crate mCrate;

  public Integer mQuantity;

  public String mDate;

  public ReturnCrateBinding(DataBindingComponent _bindingComponent, View _root,
      LabelBinding barcodeLabel, Chip chip, LabelBinding clientLabel, LabelBinding dateLabel,
      LabelBinding driverLabel, TextView valueText, LabelBinding quantityLabel,
      LabelBinding sequenceLabel, LabelBinding serviceTypeLabel, LabelBinding taskIdLabel,
      LabelBinding typeLabel) {
    // 8 is the number of observed local field slots; the implementation's onFieldChange handles
    // ids 0 to 7.
    super((Object) _bindingComponent, _root, 8);
    this.barcodeLabel = barcodeLabel;
    this.chip = chip;
    this.clientLabel = clientLabel;
    this.dateLabel = dateLabel;
    this.driverLabel = driverLabel;
    this.valueText = valueText;
    this.quantityLabel = quantityLabel;
    this.sequenceLabel = sequenceLabel;
    this.serviceTypeLabel = serviceTypeLabel;
    this.taskIdLabel = taskIdLabel;
    this.typeLabel = typeLabel;
  }

  /**
   * All three setters are implemented to store the value, set a dirty bit and request a rebind.
   */
  public abstract void setCrate(@Nullable Crate crate);

  public abstract void setQuantity(@Nullable Integer quantity);

  public abstract void setDate(@Nullable String date);
}
