/*
 * Declares the view references and the model field for the charging round step item layout, and
 * leaves to a concrete subclass how setCharging turns the model into view state. inflate builds
 * the layout with the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel;

public abstract class RoundStepChargingBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  /**
   * Charging model last passed to setCharging; null until a model is set.
   */
  public RoundStepUiModel.Stop.Charging mCharging;

  public final TextView addressText;

  public final LinearLayout cardLayout;

  /**
   * A nested binding for the included chip layout, not a view; the chip's views are fields of that
   * binding.
   */
  public final ViewStatusChipBinding statusChip;

  public final Chronometer durationTimer;

  public final TextView timeLabel;

  public final TextView titleText;

  static {
    DEFAULT_ID = 0;
  }

  public RoundStepChargingBinding(DataBindingComponent _bindingComponent, View _root,
      TextView addressText, LinearLayout cardLayout, ViewStatusChipBinding statusChip,
      Chronometer durationTimer, TextView timeLabel, TextView titleText) {
    // The 1 reserves one observable local field slot, which the implementation uses for the
    // included status chip binding.
    super((Object) _bindingComponent, _root, 1);
    this.addressText = addressText;
    this.cardLayout = cardLayout;
    this.statusChip = statusChip;
    this.durationTimer = durationTimer;
    this.timeLabel = timeLabel;
    this.titleText = titleText;
  }

  public abstract void setCharging(RoundStepUiModel.Stop.Charging charging);

  /**
   * attachToRoot follows LayoutInflater: when true the inflated view is added to root.
   */
  public static RoundStepChargingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RoundStepChargingBinding>inflateInternal(inflater, R.layout.item_round_step_charging, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
