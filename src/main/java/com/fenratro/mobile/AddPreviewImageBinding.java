/*
 * Holds the card view of the add-image item and the AddImage model shown in it. inflate creates it
 * from item_add_preview_image with the default binding component, and the subclass implements
 * setImage.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.metadata.image.PreviewImageUiModel;

public abstract class AddPreviewImageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final MaterialCardView cardView;

  /**
   * Stored by setImage and read during the next binding pass.
   */
  public PreviewImageUiModel.AddImage mImage;

  public AddPreviewImageBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView cardView) {
    // A count of 0 means nothing in the model is observed; the setter triggers updates.
    super((Object) _bindingComponent, _root, 0);
    this.cardView = cardView;
  }

  public abstract void setImage(PreviewImageUiModel.AddImage image);

  public static AddPreviewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AddPreviewImageBinding>inflateInternal(inflater, R.layout.item_add_preview_image, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
