/*
 * Declares the binding for a preview-image list item with an image view and a label, the image
 * model variable, and an inflate helper. The subclass supplies setImage and the binding logic.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.metadata.image.PreviewImageUiModel;

public abstract class PreviewImageBinding extends ViewDataBinding {

  public static final int DEFAULT_ID;

  /**
   * The last model passed to setImage. The implementation reads its colour and upload state.
   */
  public PreviewImageUiModel.Image mImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  static {
    DEFAULT_ID = 0;
  }

  public PreviewImageBinding(View root, ImageView imageView, TextView label,
      DataBindingComponent bindingComponent) {
    // Zero local fields: the model is read directly, not observed.
    super((Object) bindingComponent, root, 0);
    this.imageView = imageView;
    this.label = label;
  }

  public abstract void setImage(@Nullable PreviewImageUiModel.Image image);

  /**
   * Inflates item_preview_image with the default binding component and returns its binding.
   */
  public static PreviewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PreviewImageBinding>inflateInternal(inflater, R.layout.item_preview_image, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
