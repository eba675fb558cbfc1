/*
 * Binds a returned-product input row to its UI model and keeps the two in sync in both directions.
 * setModel and the LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and re-reads only the parts of
 * the model each bit covers. It then re-registers the two LiveData observers and pushes values
 * into the input layout, the amount label and the edit text. Typed text flows back through the
 * listener held in inputEditTandroidTextAttrChanged, which is attached only when the
 * full-invalidate bit is set.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class ReturnedProductInputBindingImpl extends ReturnedProductInputBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.minus, 4);
        sViewsWithIds.put(R.id.plus, 5);
    }
    public InverseBindingListener inputEditTandroidTextAttrChanged;

    public ReturnedProductInputBindingImpl(DataBindingComponent component, View view, TextInputLayout layout,
            TextInputEditText text, MaterialButton button, MaterialButton button1, TextView view1) {
        super(component, view, layout, text, button, button1, view1);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 0x8 alone marks everything stale; every
                // mask tested in executeBindings includes 0x8, so each value is rebound and the
                // text watcher is attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false to report that the variable
        // was not taken.
        if (23 == variableId) {
            setModel((com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductInputUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductInputUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 marks the model itself as replaced; it is part of masks 0xc, 0xd and 0xe, so
            // a new model refreshes colour, name, text and error together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the input text LiveData and id 1 the error LiveData, matching the slots
        // passed to updateLiveDataRegistration in executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelInputInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelInputError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelInputInput(androidx.lifecycle.MutableLiveData<java.lang.String> ModelInputInput, int fieldId) {
        // Only a whole-object change (BR._all) sets the input bit 0x1; any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInputError(androidx.lifecycle.LiveData<java.lang.Integer> ModelInputError, int fieldId) {
        // Same rule as for the input, setting bit 0x2 for the error LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a change arriving
        // during the rebind sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelInputInputValue = null;
        java.lang.String modelPrimaryColor = null;
        int modelInputErrorValueUnboxed = 0;
        com.fenratro.mobile.shared.ValidatorLiveData modelInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelInputInput = null;
        java.lang.String modelDisplayName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelInputError = null;
        Integer modelInputErrorValue = null;
        com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductInputUiModel model = mModel;

        // Mask 0xc is model (0x4) or full invalidate (0x8); colour and display name are not
        // observed, so they refresh only then.
        if ((dirtyFlags & 0xcL) != 0) {
            if (model != null) {
                // read model.primaryColor
                modelPrimaryColor = model.getPrimaryColor();
                // read model.displayName
                modelDisplayName = model.getDisplayName();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if (model != null) {
                // read model.input
                modelInput = model.getInput();
            }
            // Mask 0xd adds the input LiveData bit; for example, a text change alone (0x1) skips
            // the colour and error blocks and only reloads the text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (modelInput != null) {
                        // read model.input.input
                        modelInputInput = modelInput.getInput();
                    }
                    // Registering even a null LiveData drops the observer on the previous model's
                    // LiveData, so a replaced model no longer triggers rebinds here.
                    updateLiveDataRegistration(0, modelInputInput);


                    if (modelInputInput != null) {
                        // read model.input.input.getValue()
                        modelInputInputValue = modelInputInput.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (modelInput != null) {
                        // read model.input.error
                        modelInputError = modelInput.getError();
                    }
                    updateLiveDataRegistration(1, modelInputError);


                    if (modelInputError != null) {
                        // read model.input.error.getValue()
                        modelInputErrorValue = modelInputError.getValue();
                    }


                    // read safeUnbox(model.input.error.getValue())
                    modelInputErrorValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelInputErrorValue);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            PrimaryColorAdaptersKt.applyTextInputColors(this.inputLayout, modelPrimaryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, modelDisplayName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewAdaptersKt.setErrorRes(this.inputLayout, modelInputErrorValueUnboxed);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter leaves the field alone when the new text equals the current one, so a
            // value echoed back from the inverse listener does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, modelInputInputValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is installed only on a full invalidate, so it is attached once rather
            // than on every rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inputEditTandroidTextAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
