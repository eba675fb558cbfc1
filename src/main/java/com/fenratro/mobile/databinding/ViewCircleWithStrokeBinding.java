/*
 * Base binding for a layout with a single circle image, kept in circleImage, with no variables.
 */
package com.fenratro.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCircleWithStrokeBinding extends ViewDataBinding {
  public final ImageView circleImage;

  public ViewCircleWithStrokeBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView circleImage) {
    // No local fields are observed.
    super((Object) _bindingComponent, _root, 0);
    this.circleImage = circleImage;
  }
}
