/*
 * Binds a reset-password screen to a ResetPasswordViewModel. The email field is bound both ways to
 * the view model's email validator input, and the validator's error sets the input layout's error.
 * The theme LiveData colors the app bar, the input layout and the button, and a button click calls
 * sendRecoveryMailClicked. Each change is recorded as a bit in mDirtyFlags, either by setVariable
 * or by a LiveData change routed through onFieldChange, and then a rebind is requested.
 * executeBindings takes and clears those bits, re-reads only the view-model paths they cover, and
 * updates only the views those paths feed.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so that mCallback1 can hand clicks back to
 * _internalCallbackOnClick with its source id.
 */
public class ResetPasswordBindingImpl extends ResetPasswordBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Holds ids of views that have no binding expressions, mapped to slots 6, 7 and 8 of the
     * 9-slot array that mapBindings fills; slots 0 to 5 hold the bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 6);
        sViewsWithIds.put(R.id.guide_end, 7);
        sViewsWithIds.put(R.id.description, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView4;
    @Nullable
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback1;
    // listeners
    @NonNull
    public final androidx.databinding.InverseBindingListener inputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change reported by the text watcher that executeBindings attaches to
        // mboundView4. It reads the current text, then follows viewModel to emailValidator to
        // input, stopping without effect at the first null link, so text typed before a view model
        // is set is not stored.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.emailValidator.input
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.emailValidator
            com.fenratro.mobile.shared.ValidatorLiveData viewModelEmailValidator = null;
            // viewModel.emailValidator != null
            boolean viewModelEmailValidatorJavaLangObjectNull = false;
            // viewModel.emailValidator.input
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailValidatorInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailValidator.input != null
            boolean viewModelEmailValidatorInputJavaLangObjectNull = false;
            // viewModel
            com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordViewModel viewModel = mViewModel;



            // Each link of the path is captured in a local first, so a view model swapped in by
            // another thread mid-call cannot cause a null dereference.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailValidator = viewModel.getEmailValidator();

                viewModelEmailValidatorJavaLangObjectNull = (viewModelEmailValidator) != (null);
                if (viewModelEmailValidatorJavaLangObjectNull) {


                    viewModelEmailValidatorInput = viewModelEmailValidator.getInput();

                    viewModelEmailValidatorInputJavaLangObjectNull = (viewModelEmailValidatorInput) != (null);
                    if (viewModelEmailValidatorInputJavaLangObjectNull) {





                        // Assigning the input LiveData notifies its observer, which sets bit 0x4
                        // and triggers a rebind that writes the same text back through
                        // TextViewBindingAdapter.setText; that adapter compares before writing, so
                        // the loop stops there. LiveData.setValue must run on the main thread.
                        viewModelEmailValidatorInput.setValue((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };


    /**
     * mapBindings walks the view tree under root and fills a 9-slot array: slot 0 is the root,
     * slots 1 to 5 are the bound views, and slots 6 to 8 come from sViewsWithIds.
     */
    public ResetPasswordBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Slots 1, 3, 5 and 2 go to the base class as the app bar, input layout, button and toolbar;
     * slots 0 and 4 stay in this class as mboundView0 and mboundView4.
     */
    private ResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // Clears the view tags left on the bound views once mapBindings has located them.
        this.appBar.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.extendedFab.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // Marks every binding dirty so that the first pass also runs the setup work that depends
        // only on bit 0x10.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0x10, so this one bit re-reads every path.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // No included layouts exist here, so any set bit is the only source of pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 42 is the view model. Any other id returns false, so a caller can tell the
     * variable does not belong to this layout.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordViewModel) variable;
            synchronized(this) {
                // Bit 0x8 is included in the 0x1d, 0x19, 0x1c and 0x1a masks, so a new view model
                // re-reads every path and moves the LiveData observers to its objects, but it does
                // not repeat the 0x10-only setup.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the validator error,
        // 1 the theme, and 2 the validator input.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailValidatorError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelThemeLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailValidatorInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailValidatorError(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEmailValidatorError, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true asks the caller to schedule a
        // rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelThemeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailValidatorInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailValidatorInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelEmailValidatorErrorGetValue = null;
        com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEmailValidatorError = null;
        java.lang.String viewModelEmailValidatorInputGetValue = null;
        com.fenratro.mobile.shared.ValidatorLiveData viewModelEmailValidator = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelThemeLiveData = null;
        java.lang.String themeColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidatorErrorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailValidatorInput = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1d covers error, input, view model and full refresh, which are the paths that
            // need the email validator; a theme change on its own (0x2) skips this read.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailValidator
                        viewModelEmailValidator = viewModel.getEmailValidator();
                    }
            }
            // Runs for error, view model or full refresh (mask 0x19).
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.emailValidator.error
                    viewModelEmailValidatorError = (viewModelEmailValidator != null) ? viewModelEmailValidator.getError() : null;
                    // Moves the slot-0 observer to the current error LiveData; when the value is
                    // null, the slot stops observing.
                    updateLiveDataRegistration(0, viewModelEmailValidatorError);


                    if (viewModelEmailValidatorError != null) {
                        // read viewModel.emailValidator.error.getValue()
                        viewModelEmailValidatorErrorGetValue = viewModelEmailValidatorError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emailValidator.error.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidatorErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailValidatorErrorGetValue);
            }
            // Runs for input, view model or full refresh (mask 0x1c). The input is re-registered
            // in slot 2 so that later edits from the view model reach the field.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.emailValidator.input
                    viewModelEmailValidatorInput = (viewModelEmailValidator != null) ? viewModelEmailValidator.getInput() : null;
                    updateLiveDataRegistration(2, viewModelEmailValidatorInput);


                    // read viewModel.emailValidator.input.getValue()
                    viewModelEmailValidatorInputGetValue = (viewModelEmailValidatorInput != null) ? viewModelEmailValidatorInput.getValue() : null;
            }
            // Runs for theme, view model or full refresh (mask 0x1a). The theme does not depend on
            // the validator, so it is read straight from the view model.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.themeLiveData
                        viewModelThemeLiveData = viewModel.getThemeLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelThemeLiveData);


                    if (viewModelThemeLiveData != null) {
                        // read viewModel.themeLiveData.getValue()
                        themeColorGetValue = viewModelThemeLiveData.getValue();
                    }
            }
        }
        // The three color adapters are called even when the theme value is null, for example
        // before the LiveData has a value.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, themeColorGetValue);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextInputColors(this.inputLayout, themeColorGetValue);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.extendedFab, themeColorGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setErrorRes(this.inputLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidatorErrorGetValue);
        }
        // Bit 0x10 is set only by invalidateAll, so the inset setup, the text watcher and the
        // click listener are attached once per full refresh rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.mboundView0, false, true, false, false, false, false, false);
            // Attaches inputandroidTextAttrChanged as the after-change hook, which closes the
            // two-way binding of the email field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
            // Clicks on the button go through mCallback1, so the view model that runs is the one
            // current at click time, not the one present when the listener was attached.
            com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.extendedFab, this.mCallback1);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // The text is written only when the input value, the view model or a full refresh marked
        // it dirty; a null input writes null.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEmailValidatorInputGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // javaLangObjectNullViewModel
        boolean javaLangObjectNullViewModel = false;
        // viewModel
        com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback1 is the only callback. A click with no view
        // model set does nothing.
        javaLangObjectNullViewModel = (viewModel) != (null);
        if (javaLangObjectNullViewModel) {



            viewModel.sendRecoveryMailClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getEmailValidator().error
        flag 1 (0x2L): viewModel.getThemeLiveData()
        flag 2 (0x4L): viewModel.getEmailValidator().input
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
