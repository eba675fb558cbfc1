/*
 * Declares the views and model slot for an asset item: a title, a subtitle and two buttons, which
 * a subclass fills in through setAssetUiModel. The 0 passed to the base constructor, like
 * LOCAL_FIELD_COUNT, means no observable fields are tracked.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.AssetUiModel;

public abstract class AssetItemBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public AssetItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, TextView subtitleView, MaterialButton primaryButton,
      MaterialButton secondaryButton) {
    super((Object) _bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public final TextView titleView;

  public final TextView subtitleView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  /**
   * Read by the subclass's executeBindings; setAssetUiModel in AssetItemBindingImpl writes it and
   * marks it dirty.
   */
  public AssetUiModel mAssetUiModel;

  public abstract void setAssetUiModel(AssetUiModel assetUiModel);
}
