/*
 * Binds one simple input row to a MetadataModel.SimpleInput. setInputModel stores the model, sets
 * the 0x1 dirty bit and requests a rebind. The model has no observable fields, so that call is the
 * only trigger apart from invalidateAll. executeBindings takes and clears the flags under the
 * lock, reads every model property, and writes the visibility, texts, colors, helper text and
 * input type into the views.
 */
package com.fenratro.mobile;

import android.view.View;

import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class SimpleInputTypeBindingImpl extends SimpleInputTypeBinding {

    // Dirty bits: 0x1 inputModel, 0x2 rebind all
    public long dirtyFlags = -1L;

    public SimpleInputTypeBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // There are 5 slots and no include or id-only tables, because every mapped view takes part
        // in the bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SimpleInputTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots line up with the base-class parameters: 2 title, 4 input field, 1 hint, 3
        // input layout. Slot 0 is the root LinearLayout.
        super(bindingComponent, root, (android.widget.TextView) bindings[2],
            (com.google.android.material.textfield.TextInputEditText) bindings[4],
            (android.widget.TextView) bindings[1],
            (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.titleText.setTag(null);
        this.inputField.setTag(null);
        this.hintText.setTag(null);
        this.inputLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit; the single mask 0x3 in executeBindings includes it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the inputModel variable id; any other id returns false without touching the state.
        if (23 == variableId) {
            setInputModel((com.fenratro.mobile.feature.metadata.MetadataModel.SimpleInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setInputModel(com.fenratro.mobile.feature.metadata.MetadataModel.SimpleInput InputModel) {
        this.mInputModel = InputModel;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x3, so any new model, null included, rewrites every bound
            // view on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and the flags reset under the lock, so a setInputModel call
            // during the pass sets a new bit instead of being lost.
            this.dirtyFlags = 0;
        }
        int inputModelErrorResUnboxAndroidxDatabindingViewDataBindingSafeUnboxInputModelErrorRes = 0;
        java.lang.String inputModelPrimaryColor = null;
        com.fenratro.mobile.feature.metadata.MetadataModel.SimpleInput inputModel = mInputModel;
        boolean inputModelIsNumeric = false;
        com.fenratro.mobile.feature.metadata.MetadataLabel inputModelLabel = null;
        java.lang.Integer inputModelErrorRes = null;
        java.lang.String inputModelHelperText = null;
        int inputModelInputType = 0;
        boolean inputModelHasErrorRes = false;

        // Both bits fall inside 0x3, so any dirty pass reads every property at once; there is no
        // per-property refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the defaults above are bound: null strings and label, 0
                // resource and input type, false flags.
                if (inputModel != null) {
                    // read inputModel.helperText
                    inputModelHelperText = inputModel.getHelperText();
                    // read inputModel.errorRes
                    inputModelErrorRes = inputModel.getErrorRes();
                    // read inputModel.primaryColor
                    inputModelPrimaryColor = inputModel.getPrimaryColor();
                    // read inputModel.label
                    inputModelLabel = inputModel.getLabel();
                    // read inputModel.isNumeric
                    inputModelIsNumeric = inputModel.isNumeric();
                    // read inputModel.hasErrorRes
                    inputModelHasErrorRes = inputModel.getHasErrorRes();
                    // read inputModel.inputType
                    inputModelInputType = inputModel.getInputType();
                }


                // read safeUnbox(inputModel.errorRes)
                inputModelErrorResUnboxAndroidxDatabindingViewDataBindingSafeUnboxInputModelErrorRes = androidx.databinding.ViewDataBinding.safeUnbox(inputModelErrorRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title text doubles as the error line: it is shown only when hasErrorRes is true
            // and takes its text from errorRes.
            ViewAdaptersKt.setVisible(this.titleText, inputModelHasErrorRes);
            TextViewAdaptersKt.setTextRes(this.titleText, inputModelErrorResUnboxAndroidxDatabindingViewDataBindingSafeUnboxInputModelErrorRes);
            TextViewAdaptersKt.setMetadataLabel(this.hintText, inputModelLabel);
            PrimaryColorAdaptersKt.applyTextInputColors(this.inputLayout, inputModelPrimaryColor);
            this.inputLayout.setHelperText(inputModelHelperText);
            // Helper text is set in every pass but shown only for numeric inputs.
            this.inputLayout.setHelperTextEnabled(inputModelIsNumeric);
            // setInputType exists on TextView only from API level 3, so the input type is applied
            // only at or above that level.
            if(getBuildSdkInt() >= 3) {
                this.inputField.setInputType(inputModelInputType);
            }
        }
    }
}
