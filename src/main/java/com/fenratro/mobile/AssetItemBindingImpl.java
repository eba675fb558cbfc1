/*
 * Fills an asset item from an AssetUiModel: the label goes to the title, the input text to the
 * subtitle, and two boolean flags enable the buttons. Setting the model sets bit 0x1 and requests
 * a rebind. Both bits share the 0x3 mask, so each pass copies every value together.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.AssetUiModel;

public class AssetItemBindingImpl extends AssetItemBinding {

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is bound until
     * setAssetUiModel or invalidateAll runs.
     */
    public long mDirtyFlags;

    public AssetItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleView,
            TextView subtitleView, MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(bindingComponent, root, titleView, subtitleView, primaryButton, secondaryButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 23 is handled, and it goes through setAssetUiModel, so the flag and the
        // property notification are set just as with a direct call; other ids return false.
        if (23 == variableId) {
            setAssetUiModel((AssetUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAssetUiModel(AssetUiModel AssetUiModel) {
        this.mAssetUiModel = AssetUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * No LiveData or observable fields are registered, so later changes inside the same
     * AssetUiModel are not seen; the views change only when a model is set again or everything is
     * invalidated.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String assetUiModelSubtitle = null;
        boolean assetUiModelPrimaryButtonEnabled = false;
        String assetUiModelTitle = null;
        AssetUiModel assetUiModel = mAssetUiModel;
        boolean assetUiModelSecondaryButtonEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both buttons end up disabled and both texts are set to null.
                if (assetUiModel != null) {
                    // read assetUiModel.subtitle
                    assetUiModelSubtitle = assetUiModel.getInputText();
                    // read assetUiModel.primaryButtonEnabled
                    assetUiModelPrimaryButtonEnabled = assetUiModel.isPositive();
                    // read assetUiModel.title
                    assetUiModelTitle = assetUiModel.getLabel();
                    // read assetUiModel.secondaryButtonEnabled
                    assetUiModelSecondaryButtonEnabled = assetUiModel.isBelowLimit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // primaryButton follows isPositive and secondaryButton follows isBelowLimit.
            this.primaryButton.setEnabled(assetUiModelPrimaryButtonEnabled);
            this.secondaryButton.setEnabled(assetUiModelSecondaryButtonEnabled);
            TextViewBindingAdapter.setText(this.subtitleView, assetUiModelSubtitle);
            TextViewBindingAdapter.setText(this.titleView, assetUiModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): assetUiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
