/*
 * Declares the binding for one text row that shows an ImageUploadViewModel.Option; the subclass
 * implements setOption and binds the option's text.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.profile.image.ImageUploadViewModel;

public abstract class TextItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final TextView textView;

  public ImageUploadViewModel.Option option;

  public TextItemBinding(DataBindingComponent _bindingComponent, View _root, TextView textView) {
    // Zero local field ids: this row observes nothing, so its onFieldChange has no cases.
    super((Object) _bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setOption(ImageUploadViewModel.Option option);
}
