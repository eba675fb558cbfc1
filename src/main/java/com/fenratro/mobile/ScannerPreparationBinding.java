/*
 * Declares the views of the scanner preparation screen as public final fields, plus the
 * ScannerViewModel they are bound to. A concrete subclass looks up the views, passes them into the
 * constructor and implements setViewModel to store the model and schedule a rebind.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.fenratro.camerascanner.overlay.EmptyBarcodeOverlay;
import com.fenratro.mobile.feature.scanner.ScannerViewModel;

public abstract class ScannerPreparationBinding extends ViewDataBinding {
  public final EmptyBarcodeOverlay overlay;

  public final PreviewView previewView;

  public final TextInputEditText inputEditText;

  public final ImageView permissionIcon;

  public final ImageView galleryButton;

  public final LinearLayout inputLayoutToolbarBg;

  public final LinearLayout bottomSection;

  public final LinearLayout enterManuallyLayout;

  public final ImageView cancelButton;

  public final ImageView flashButton;

  /**
   * Assign this through setViewModel rather than directly, because only the setter marks the
   * binding dirty and requests a rebind.
   */
  public ScannerViewModel mViewModel;

  public ScannerPreparationBinding(DataBindingComponent _bindingComponent, View _root, EmptyBarcodeOverlay overlay,
      PreviewView previewView, TextInputEditText inputEditText, ImageView permissionIcon,
      ImageView galleryButton, LinearLayout inputLayoutToolbarBg, LinearLayout bottomSection,
      LinearLayout enterManuallyLayout, ImageView cancelButton, ImageView flashButton) {
    // The 5 tells ViewDataBinding how many observable fields this binding tracks; the subclass
    // registers its LiveData sources under local ids 0 to 4, and onFieldChange dispatches on the
    // same ids.
    super((Object) _bindingComponent, _root, 5);
    this.overlay = overlay;
    this.previewView = previewView;
    this.inputEditText = inputEditText;
    this.permissionIcon = permissionIcon;
    this.galleryButton = galleryButton;
    this.inputLayoutToolbarBg = inputLayoutToolbarBg;
    this.bottomSection = bottomSection;
    this.enterManuallyLayout = enterManuallyLayout;
    this.cancelButton = cancelButton;
    this.flashButton = flashButton;
  }

  public abstract void setViewModel(ScannerViewModel viewModel);
}
