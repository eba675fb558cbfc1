/*
 * Shows the upload state of a preview image. While the image is not uploaded, a coloured progress
 * indicator is visible and the label is hidden. Once uploaded, the two swap. setImage marks bit
 * 0x1 and invalidateAll marks 0x2; either one triggers the whole update.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.feature.metadata.image.PreviewImageUiModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class PreviewImageBindingImpl extends PreviewImageBinding {

  /**
   * The image view at slot 3 has an id but no binding expression, so the binding never sets
   * anything on it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_view, 3);
  }

  public long mDirtyFlags = -1;

  @NonNull
  public final LinearProgressIndicator mboundView2;

  public PreviewImageBindingImpl(@NonNull View root,
      @NonNull final DataBindingComponent bindingComponent) {
    // Four slots: 0 card root, 1 label, 2 progress indicator, 3 image view. There are no includes.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PreviewImageBindingImpl(final View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(root
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , bindingComponent
    );
    ((MaterialCardView) bindings[0]).setTag(null);
    this.mboundView2 = (LinearProgressIndicator) bindings[2];
    this.mboundView2.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stores the model before marking 0x1, so the scheduled pass reads it. Null is accepted.
   */
  @Override
  public final void setImage(@Nullable PreviewImageUiModel.Image Image) {
    this.mImage = Image;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  /**
   * Sets 0x2, which the 0x3 mask covers, so a full pass follows.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (23 == variableId) {
      setImage((PreviewImageUiModel.Image) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PreviewImageUiModel.Image image = mImage;

    java.lang.String uploadingColor = null;
    boolean uploadedAsBoolean = false;
    boolean imageGetUploadedAsBooleanBooleanFalseBooleanTrue = false;

    // Defaults apply when the model is null: the colour stays null and uploaded stays false.
    if ((dirtyFlags & 0x3L) != 0) {

      if (image != null) {
        // read image.uploadingColor
        uploadingColor = image.getPrimaryColor();
        // read image.uploaded
        uploadedAsBoolean = image.getUploaded();
      }


      // read image.uploaded == false
      imageGetUploadedAsBooleanBooleanFalseBooleanTrue = (uploadedAsBoolean) == (false);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      PrimaryColorAdaptersKt.applyLinearIndicatorColor(this.mboundView2, uploadingColor);
      ViewAdaptersKt.setVisible(this.mboundView2, imageGetUploadedAsBooleanBooleanFalseBooleanTrue);
      ViewAdaptersKt.setVisible(this.label, uploadedAsBoolean);
    }
  }
}
