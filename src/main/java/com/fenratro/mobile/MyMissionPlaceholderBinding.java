/*
 * Base type for the placeholder layout. It holds the icon, title, description and two extended
 * buttons, plus the MyMissionPlaceholder that fills them. The value 0 passed to super reserves no
 * observed fields, and the abstract setPlaceholder is the only entry point for new data.
 * MyMissionPlaceholderBindingImpl implements it, and MyMissionBindingImpl calls it on each
 * matching pass.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder;

public abstract class MyMissionPlaceholderBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final ExtendedFloatingActionButton primaryButton;

  public final ExtendedFloatingActionButton secondaryButton;

  public final TextView titleText;

  /**
   * Written by setPlaceholder and read both when binding and at click time.
   */
  public MyMissionPlaceholder mViewModel;

  public final TextView descriptionText;

  public MyMissionPlaceholderBinding(DataBindingComponent _bindingComponent, View _root,
      ExtendedFloatingActionButton primaryButton,
      ExtendedFloatingActionButton secondaryButton, TextView titleText, ImageView iconImage,
      TextView descriptionText) {
    super((Object) _bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  public abstract void setPlaceholder(MyMissionPlaceholder viewModel);
}
