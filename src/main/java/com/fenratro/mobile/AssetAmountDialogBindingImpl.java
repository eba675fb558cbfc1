/*
 * Binds a dialog's views to an AssetAmountViewModel. It shows a title, a subtitle with the offered
 * asset's name and an amount text field with error display. It also binds cancel and confirm
 * buttons and one further button whose enabled state follows isSecondaryButtonEnabled. Each
 * observed LiveData, the view model itself and an invalidate-all marker own one bit in
 * mDirtyFlags. Observer callbacks and setVariable set bits and request a rebind; executeBindings
 * later takes and clears the bits and updates only the views whose masks match. Edits in the text
 * field flow through textChangeListener into the validator's input LiveData and return through the
 * same flag path. Clicks reach _internalCallbackOnClick, which raises the dismiss event and, on a
 * valid confirm, first hands the amount to a shared delivery view model.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.core.model.Asset;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog.AssetAmountViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.ValidatorLiveData;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import kotlin.Unit;

public class AssetAmountDialogBindingImpl extends AssetAmountDialogBinding implements OnClickListener.Listener {

    /**
     * Lists the two guide views for lookup by id rather than by binding tag. They land in slots 9
     * and 10 of the 11-slot binding array, but the constructor passes only slots 1 to 8 on, so no
     * field holds them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.asset_dialog_guide_start, 9);
        sViewsWithIds.put(R.id.asset_dialog_guide_end, 10);
    }

    // Inverse Binding Event Handlers
    public final InverseBindingListener textChangeListener = new InverseBindingListener() {
        // Called by the text watcher that executeBindings installs, after each edit, to copy the
        // field's text into the validator's input LiveData. Each link in the chain is
        // null-checked, so an edit made while no view model is set is dropped. Writing the value
        // fires the observer registered for local field 3, which sets flag 0x08 and schedules a
        // pass that writes the same text back to the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputValue.typedValue
            //         is viewModel.inputValue.typedValue.setValue(inputEditText text)
            String inputEditTextValue = TextViewBindingAdapter.getTextString(inputEditText);
            // mViewModel is read once into a local, so every step below uses the same model even
            // if setVariable replaces it meanwhile.
            AssetAmountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.inputValue
                ValidatorLiveData viewModelInputValue = viewModel.getAmountValidator();
                if (viewModelInputValue != null) {
                    // viewModel.inputValue.typedValue
                    MutableLiveData viewModelInputValueTypedValue = viewModelInputValue.getInput();
                    if (viewModelInputValueTypedValue != null) {
                        viewModelInputValueTypedValue.setValue(inputEditTextValue);
                    }
                }
            }
        }
    };

    /**
     * -1L sets every bit, so the binding counts as pending from the start; the constructor's
     * invalidateAll then replaces this with 0x100.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click relays with source ids 1 (this field, attached to cancelButton) and 2 (mCallback15,
     * attached to confirmButton); each one calls _internalCallbackOnClick with its id.
     */
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback15;

    /**
     * mapBindings fills an 11-slot array: slot 0 is the root ConstraintLayout, slots 1 to 8 are
     * the bound views, and slots 9 and 10 are the guides found through sViewsWithIds.
     */
    public AssetAmountDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private AssetAmountDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (StyleAwareMaterialButton) bindings[7]
            , (StyleAwareMaterialButton) bindings[8]
            );
        // The tags have served their purpose once the views sit in fields, so they are cleared
        // from each view.
        this.inputLayout.setTag(null);
        this.inputEditText.setTag(null);
        this.subtitleView.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 1);
        // Schedules the first full bind; until it runs the views show layout defaults only.
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of OR-ing it. No pending bit is lost, because every mask tested in
     * executeBindings includes 0x100. The next pass therefore rereads every value and also
     * reattaches the text watcher and the click relays.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the initial -1L; this binding holds no nested
     * bindings that would also need checking.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 42 is accepted. It stores the view model and sets flag 0x80, which is part
     * of every section mask. The next pass therefore rereads all values and moves each LiveData
     * registration to the new model's objects. The model is not null-checked; with null, the next
     * pass binds null texts, 0 resources and false enabled states. Any other id returns false and
     * leaves the state unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            this.mViewModel = (AssetAmountViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Routes an observer callback by the local field id that executeBindings passed to
     * updateLiveDataRegistration. Ids 0 to 6 map to bits 0x01 to 0x40, and returning true makes
     * the base class schedule a rebind. Unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSecondaryButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnRestrictionOfferedForAssetLiveData((LiveData<Asset>) object, fieldId);
            case 2 :
                return onChangeViewModelInputValueError((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelInputValueTypedValue((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCancelButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTheme((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsConfirmButtonEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler in this group sets its bit only for BR._all, the field id that a LiveData
     * change reports; any other id returns false and no rebind is asked for. The bits are OR-ed,
     * so several changes before the next pass collapse into one update.
     */
    private boolean onChangeViewModelIsSecondaryButtonEnabled(LiveData<Boolean> ViewModelIsSecondaryButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnRestrictionOfferedForAssetLiveData(LiveData<Asset> ViewModelOnRestrictionOfferedForAssetLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputValueError(LiveData<Integer> ViewModelInputValueError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputValueTypedValue(MutableLiveData<String> ViewModelInputValueTypedValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCancelButtonEnabled(LiveData<Boolean> ViewModelIsCancelButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTheme(LiveData<String> ViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConfirmButtonEnabled(LiveData<Boolean> ViewModelIsConfirmButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a change that arrives while views are being
     * written sets fresh bits and causes another pass. The first half reads values and
     * re-registers each LiveData it touches; the second half writes the views. Example: a change
     * to isCancelButtonEnabled sets only 0x10. That matches 0x1ff and 0x190 but no other write
     * mask, so cancelButton.setEnabled is the only view call.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelOnRestrictionOfferedForAssetName = null;
        ValidatorLiveData viewModelInputValue = null;
        boolean viewModelIsCancelButtonEnabledValue = false;
        boolean viewModelIsSecondaryButtonEnabledValue = false;
        int viewModelHint = 0;
        int viewModelInputValueErrorValue = 0;
        boolean viewModelIsConfirmButtonEnabledValue = false;
        AssetAmountViewModel viewModel = mViewModel;
        String viewModelInputValueTypedValueValue = null;
        MutableLiveData<String> viewModelInputValueTypedValue = null;
        LiveData<String> viewModelThemeLiveData = null;
        String viewModelTheme = null;
        LiveData<Asset> viewModelOnRestrictionOfferedForAssetLiveData = null;
        Asset viewModelOnRestrictionOfferedForAsset = null;
        LiveData<Integer> viewModelInputValueError = null;
        LiveData<Boolean> viewModelIsCancelButtonEnabled = null;
        LiveData<Boolean> viewModelIsSecondaryButtonEnabled = null;
        LiveData<Boolean> viewModelIsConfirmButtonEnabled = null;

        // 0x1ff is the union of all nine bits; the read sections are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Every section mask joins its own bit with 0x80 (new view model) and 0x100
            // (invalidate-all). Here that gives 0x181 = 0x100 | 0x80 | 0x01. safeUnbox turns a
            // missing LiveData or a null value into false.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSecondaryButtonEnabled
                        viewModelIsSecondaryButtonEnabled = viewModel.isSecondaryButtonEnabled;
                    }
                    updateLiveDataRegistration(0, viewModelIsSecondaryButtonEnabled);


                    // read safeUnbox(viewModel.isSecondaryButtonEnabled.getValue())
                    viewModelIsSecondaryButtonEnabledValue = ViewDataBinding.safeUnbox(viewModelIsSecondaryButtonEnabled != null ? viewModelIsSecondaryButtonEnabled.getValue() : null);
            }
            // If the LiveData or its Asset is null, the name stays null and the subtitle is set to
            // null text.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRestrictionOfferedForAssetLiveData
                        viewModelOnRestrictionOfferedForAssetLiveData = viewModel.onRestrictionOfferedForAssetLiveData;
                    }
                    updateLiveDataRegistration(1, viewModelOnRestrictionOfferedForAssetLiveData);


                    if (viewModelOnRestrictionOfferedForAssetLiveData != null) {
                        // read viewModel.onRestrictionOfferedForAssetLiveData.getValue()
                        viewModelOnRestrictionOfferedForAsset = viewModelOnRestrictionOfferedForAssetLiveData.getValue();
                    }


                    if (viewModelOnRestrictionOfferedForAsset != null) {
                        // read viewModel.onRestrictionOfferedForAssetLiveData.getValue().name
                        viewModelOnRestrictionOfferedForAssetName = viewModelOnRestrictionOfferedForAsset.getName();
                    }
            }
            // 0x18c covers both validator bits (0x04 error, 0x08 input), so getAmountValidator is
            // called once for either change; the inner masks then narrow the work to the part that
            // changed.
            if ((dirtyFlags & 0x18cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputValue
                        viewModelInputValue = viewModel.getAmountValidator();
                    }


                    // A missing validator, error LiveData or error value unboxes to 0, which is
                    // what setErrorRes receives.
                    if ((dirtyFlags & 0x184L) != 0) {

                            if (viewModelInputValue != null) {
                                // read viewModel.inputValue.error
                                viewModelInputValueError = viewModelInputValue.getError();
                            }
                            updateLiveDataRegistration(2, viewModelInputValueError);


                            // read safeUnbox(viewModel.inputValue.error.getValue())
                            viewModelInputValueErrorValue = ViewDataBinding.safeUnbox(viewModelInputValueError != null ? viewModelInputValueError.getValue() : null);
                    }
                    if ((dirtyFlags & 0x188L) != 0) {

                            if (viewModelInputValue != null) {
                                // read viewModel.inputValue.typedValue
                                viewModelInputValueTypedValue = viewModelInputValue.getInput();
                            }
                            updateLiveDataRegistration(3, viewModelInputValueTypedValue);


                            if (viewModelInputValueTypedValue != null) {
                                // read viewModel.inputValue.typedValue.getValue()
                                viewModelInputValueTypedValueValue = viewModelInputValueTypedValue.getValue();
                            }
                    }
            }
            // getTitleRes is a plain getter, not a LiveData, so the title is reread only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getTitleRes();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCancelButtonEnabled
                        viewModelIsCancelButtonEnabled = viewModel.isCancelButtonEnabled;
                    }
                    updateLiveDataRegistration(4, viewModelIsCancelButtonEnabled);


                    // read safeUnbox(viewModel.isCancelButtonEnabled.getValue())
                    viewModelIsCancelButtonEnabledValue = ViewDataBinding.safeUnbox(viewModelIsCancelButtonEnabled != null ? viewModelIsCancelButtonEnabled.getValue() : null);
            }
            // The theme string stays null when the view model or its value is missing, and that
            // null goes to all three colour adapters.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.theme
                        viewModelThemeLiveData = viewModel.getThemeLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelThemeLiveData);


                    if (viewModelThemeLiveData != null) {
                        // read viewModel.theme.getValue()
                        viewModelTheme = viewModelThemeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConfirmButtonEnabled
                        viewModelIsConfirmButtonEnabled = viewModel.isConfirmButtonEnabled;
                    }
                    updateLiveDataRegistration(6, viewModelIsConfirmButtonEnabled);


                    // read safeUnbox(viewModel.isConfirmButtonEnabled.getValue())
                    viewModelIsConfirmButtonEnabledValue = ViewDataBinding.safeUnbox(viewModelIsConfirmButtonEnabled != null ? viewModelIsConfirmButtonEnabled.getValue() : null);
            }
        }
        // The theme colours the input layout and both action buttons; firstButton and secondButton
        // are left as they are.
        if ((dirtyFlags & 0x1a0L) != 0) {

            PrimaryColorAdaptersKt.applyTextInputColors(this.inputLayout, viewModelTheme);
            PrimaryColorAdaptersKt.applyPrimary(this.confirmButton, viewModelTheme);
            PrimaryColorAdaptersKt.applyPrimary(this.cancelButton, viewModelTheme);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewAdaptersKt.setErrorRes(this.inputLayout, viewModelInputValueErrorValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Writes the input LiveData back into the field, including right after the user's own
            // edit echoes through textChangeListener. TextViewBindingAdapter.setText leaves the
            // view alone when the text is unchanged, so this does not reset the cursor or start a
            // loop.
            TextViewBindingAdapter.setText(this.inputEditText, viewModelInputValueTypedValueValue);
        }
        // Only the invalidate-all bit attaches the watcher and click relays, so they are installed
        // on full passes and not on every value change.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
            this.cancelButton.setOnClickListener(mCallback14);
            this.confirmButton.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelOnRestrictionOfferedForAssetName);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // confirmButton is the confirm button (callback id 2), so it follows
            // isConfirmButtonEnabled.
            this.confirmButton.setEnabled(viewModelIsConfirmButtonEnabledValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.cancelButton.setEnabled(viewModelIsCancelButtonEnabledValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.secondButton.setEnabled(viewModelIsSecondaryButtonEnabledValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The title shows the resource from getTitleRes, which is 0 when no view model is set.
            TextViewAdaptersKt.setTextRes(this.titleView, viewModelHint);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // The relays call this with their source id: 1 means cancel and 2 means confirm.
        // Unit.INSTANCE is the payload wrapped in each dismiss Consumable.
        Unit unit = Unit.INSTANCE;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        AssetAmountViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull1 = (viewModel) != (null);

        switch(sourceId) {
            // Confirm acts only if validate() returns true and the input value is non-null;
            // otherwise nothing is published and no dismiss event is raised. The amount comes from
            // the input LiveData, not from the view, and Integer.parseInt turns "12" into 12.
            // parseInt throws NumberFormatException for text such as "2.5".
            case 2: {
                if (viewModelJavaLangObjectNull1) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("AssetAmountViewModel", "onConfirmClicked");
                    ValidatorLiveData viewModelInputValue = viewModel.getAmountValidator();
                    if (viewModelInputValue.validate()) {
                        String typedValue = (String) viewModelInputValue.getInput().getValue();
                        if (typedValue != null) {
                            ParcelSuccessfulDeliverySharedViewModel sharedViewModel = viewModel.getSuccessfulDeliveryViewModel();
                            String assetId = viewModel.getAssetId();
                            int amount = Integer.parseInt(typedValue);
                            ParcelAssetViewModel.AssetType assetType = viewModel.getAssetType();
                            AssetAmountViewModel.LastUpdatedAsset lastUpdatedAsset = new AssetAmountViewModel.LastUpdatedAsset(assetId,
                                    amount, assetType);
                            // LiveData.setValue delivers to active observers at once, so the
                            // shared value is in place before dismissEvent is set on the next
                            // line.
                            sharedViewModel.getLastUpdatedAssetLiveData().setValue(lastUpdatedAsset);
                            viewModel.dismissEvent.setValue(new Consumable<>(unit));
                        }
                    }
                }
                break;
            }
            // Cancel only logs and raises the dismiss event; it publishes no asset update.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("AssetAmountViewModel", "onCancelClicked");
                    viewModel.dismissEvent.setValue(new Consumable<>(unit));
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSecondaryButtonEnabled
        flag 1 (0x2L): viewModel.onRestrictionOfferedForAssetLiveData
        flag 2 (0x4L): viewModel.getAmountValidator().error
        flag 3 (0x8L): viewModel.getAmountValidator().typedValue
        flag 4 (0x10L): viewModel.isCancelButtonEnabled
        flag 5 (0x20L): viewModel.theme
        flag 6 (0x40L): viewModel.isConfirmButtonEnabled
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
