/*
 * Pushes edits from the input field back into the model. On each text change it reads the edit
 * text's current string from the owning binding and stores it in the model's input LiveData.
 * Nothing is written while no model is bound or that LiveData is null.
 */
package com.fenratro.mobile;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductInputUiModel;

class ReturnedProductInputBindingImpl$1 implements InverseBindingListener {
   public final ReturnedProductInputBindingImpl bindingImpl;

   public ReturnedProductInputBindingImpl$1(ReturnedProductInputBindingImpl bindingImpl) {
      this.bindingImpl = bindingImpl;
   }

   @Override
   public final void onChange() {
      ReturnedProductInputBinding binding = this.bindingImpl;
      String textString = TextViewBindingAdapter.getTextString(binding.inputEditText);
      ReturnedProductInputUiModel model = binding.mModel;
      if (model != null) {
         MutableLiveData input = model.getInput().getInput();
         if (input != null) {
            input.setValue(textString);
         }
      }

   }
}
