/*
 * Declares the view references, nested bindings and model field for one round step detail list
 * item, and leaves to a subclass how setItem applies the item model; inflate builds the layout
 * with the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepItemUiModel;

public abstract class RoundStepDetailItemBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  /**
   * Item model last passed to setItem.
   */
  public RoundStepItemUiModel.RoundStepItem mItem;

  public final TextView addressText;

  public final TextView indicatorText;

  public final ConstraintLayout itemLayout;

  public final TextView detailText;

  /**
   * countLabel, detailLabel and statusChip are nested bindings for included layouts, not views.
   */
  public final LabelBinding countLabel;

  public final ImageView trailingIcon;

  public final ImageView leadingIcon;

  public final ImageView statusIcon;

  public final TextView extraText;

  public final TextView subtitleText;

  public final ViewStatusChipBinding statusChip;

  public final TextView timeText;

  public final LabelBinding detailLabel;

  public final TextView titleText;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * Arguments are stored by name but arrive in a different order from the field declarations.
   * Seven are TextViews, three are ImageViews and two are LabelBindings, so a swapped pair of the
   * same type compiles and wires the wrong view.
   */
  public RoundStepDetailItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView addressText, TextView extraText, ConstraintLayout itemLayout, TextView detailText,
      LabelBinding detailLabel, ImageView leadingIcon, ImageView trailingIcon, ImageView statusIcon,
      TextView subtitleText, TextView timeText, ViewStatusChipBinding statusChip, TextView titleText,
      LabelBinding countLabel, TextView indicatorText) {
    // Reserves three observable local field slots for the subclass's change listeners.
    super((Object) _bindingComponent, _root, 3);
    this.addressText = addressText;
    this.indicatorText = indicatorText;
    this.itemLayout = itemLayout;
    this.detailText = detailText;
    this.countLabel = countLabel;
    this.trailingIcon = trailingIcon;
    this.leadingIcon = leadingIcon;
    this.statusIcon = statusIcon;
    this.extraText = extraText;
    this.subtitleText = subtitleText;
    this.statusChip = statusChip;
    this.timeText = timeText;
    this.detailLabel = detailLabel;
    this.titleText = titleText;
  }

  public abstract void setItem(RoundStepItemUiModel.RoundStepItem item);

  public static RoundStepDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RoundStepDetailItemBinding>inflateInternal(inflater, R.layout.item_round_step_detail, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
