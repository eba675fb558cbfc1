/*
 * Declares the views and view model slot for the rejection-reason dialog binding: an auto-complete
 * reason field, cancel and submit buttons, and the text input layout around the field. The
 * subclass fills these from the inflated hierarchy and does the binding, while this base only
 * stores the references. It passes 2 as the local field count, matching the two LiveData slots, 0
 * and 1, that the subclass registers.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason.RejectedProductReasonSelectionViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class ProductRejectionReasonDialogBinding extends ViewDataBinding {
  public RejectedProductReasonSelectionViewModel mViewModel;

  public final AutoCompleteTextView reasonInput;

  public final StyleAwareMaterialButton cancelButton;

  public final StyleAwareMaterialButton submitButton;

  public final TextInputLayout inputLayout;

  public ProductRejectionReasonDialogBinding(DataBindingComponent _bindingComponent, View _root,
      AutoCompleteTextView reasonInput,
      StyleAwareMaterialButton cancelButton, StyleAwareMaterialButton submitButton,
      TextInputLayout inputLayout) {
    super((Object) _bindingComponent, _root, 2);
    this.reasonInput = reasonInput;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.inputLayout = inputLayout;
  }
}
