/*
 * Typed binding for the view_header_sfs layout. It exposes the header image view and a
 * ShipFromStoreViewModel variable, and subclasses implement setViewModel to store the model and
 * schedule a rebind. bind wraps a view that is already inflated.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel;

public abstract class SfsHeaderViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView imageView;

  public ShipFromStoreViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public SfsHeaderViewBinding(DataBindingComponent bindingComponent, View root,
      ImageView imageView) {
    // The 1 reserves one observed-field slot, which the subclass fills with the view model's theme
    // LiveData.
    super((Object) bindingComponent, root, 1);
    this.imageView = imageView;
  }

  public abstract void setViewModel(ShipFromStoreViewModel viewModel);

  public static SfsHeaderViewBinding bind(View view) {
    // The given view must be the root of view_header_sfs for the cast to this type to hold.
    return (SfsHeaderViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_header_sfs);
  }
}
