/*
 * Base binding for a layout with an image and a coordinator layout, holding both views for the
 * implementation below.
 */
package com.fenratro.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBottomInsetHandlerBinding extends ViewDataBinding {
  public final ImageView image;

  public final CoordinatorLayout coordinator;

  public ViewBottomInsetHandlerBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView image, CoordinatorLayout coordinator) {
    // Zero local fields: this binding observes no LiveData or observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.image = image;
    this.coordinator = coordinator;
  }
}
