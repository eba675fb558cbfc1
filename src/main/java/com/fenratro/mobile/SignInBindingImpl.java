/*
 * Binds the sign-in screen to SignInViewModel in both directions. Changes to six LiveData values
 * (two validator errors, two validator inputs, two theme colors), a new view model, or
 * invalidateAll each set one bit in mDirtyFlags. executeBindings takes the bits, re-reads only the
 * values whose masks match and pushes them to the views through adapters. Typing in the email and
 * password fields flows back through the two inverse listeners into the validators' input
 * LiveData. Clicks on the logo frame, the sign-in button and the PIN button all land in
 * _internalCallbackOnClick, keyed by callback id.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.feature.authentication.signin.SignInViewModel;
import com.fenratro.mobile.shared.Consumable;

import kotlinx.coroutines.flow.MutableStateFlow;

public class SignInBindingImpl extends SignInBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Views that have an id but no binding expression: the two guides take slots 11 and 12 of the
     * 13-slot array built by mapBindings, after the tagged views in slots 0 to 10.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 11);
        sViewsWithIds.put(R.id.guide_end, 12);
    }
    /**
     * Slot 2 frame; its clicks count logo taps through mCallback1.
     */
    public final android.widget.FrameLayout mboundView2;
    /**
     * Slot 1 scroll view; it gets the background color as its edge-effect color, plus the inset
     * call made on full invalidation.
     */
    public final android.widget.ScrollView mboundView1;
    /**
     * The three callbacks share one dispatcher: each wraps this binding with an id (1 logo frame,
     * 2 PIN button, 3 sign-in button), and _internalCallbackOnClick switches on that id.
     */
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback2;
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback3;
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback1;
    /**
     * Reverse half of the email binding: installed as a text watcher in a full pass, it copies the
     * field's current text into emailValidator.input and does nothing when the view model, the
     * validator or the input is null.
     */
    public final androidx.databinding.InverseBindingListener emailEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.emailValidator.input
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // localize variables for thread safety
            // viewModel.emailValidator.input
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailValidatorInput = null;
            // viewModel.emailValidator != null
            boolean viewModelEmailValidatorJavaLangObjectNull = false;
            // viewModel.emailValidator.input != null
            boolean viewModelEmailValidatorInputJavaLangObjectNull = false;
            // viewModel
            SignInViewModel viewModel = mViewModel;
            // viewModel.emailValidator
            com.fenratro.mobile.shared.ValidatorLiveData viewModelEmailValidator = null;

            viewModelEmailValidatorJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailValidatorJavaLangObjectNull) {

                viewModelEmailValidator = viewModel.getEmailValidator();

                viewModelEmailValidatorInputJavaLangObjectNull = (viewModelEmailValidator) != (null);
                if (viewModelEmailValidatorInputJavaLangObjectNull) {

                    // read viewModel.emailValidator.input
                    viewModelEmailValidatorInput = viewModelEmailValidator.getInput();

                    viewModelEmailValidatorInputJavaLangObjectNull = (viewModelEmailValidatorInput) != (null);
                    // The new value returns as local field 3 and is written back into the field,
                    // but TextViewBindingAdapter.setText skips identical text, which ends the
                    // round trip.
                    if (viewModelEmailValidatorInputJavaLangObjectNull) {
                        // read viewModel.emailValidator.input.setValue(((java.lang.String) callbackArg_0))
                        viewModelEmailValidatorInput.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same null-checked chain as the email listener, writing the password text into
     * passwordValidator.input; the change comes back as local field 5.
     */
    public final androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.passwordValidator.input
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // viewModel.passwordValidator != null
            boolean viewModelPasswordValidatorJavaLangObjectNull = false;
            // viewModel.passwordValidator.input != null
            boolean viewModelPasswordValidatorInputJavaLangObjectNull = false;
            // viewModel.passwordValidator.input
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordValidatorInput = null;
            // viewModel.passwordValidator
            com.fenratro.mobile.shared.ValidatorLiveData viewModelPasswordValidator = null;
            // viewModel
            SignInViewModel viewModel = mViewModel;

            viewModelPasswordValidatorJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordValidatorJavaLangObjectNull) {

                viewModelPasswordValidator = viewModel.getPasswordValidator();

                viewModelPasswordValidatorInputJavaLangObjectNull = (viewModelPasswordValidator) != (null);
                if (viewModelPasswordValidatorInputJavaLangObjectNull) {

                    // read viewModel.passwordValidator.input
                    viewModelPasswordValidatorInput = viewModelPasswordValidator.getInput();

                    viewModelPasswordValidatorInputJavaLangObjectNull = (viewModelPasswordValidatorInput) != (null);
                    if (viewModelPasswordValidatorInputJavaLangObjectNull) {
                        // read viewModel.passwordValidator.input.setValue(((java.lang.String) callbackArg_0))
                        viewModelPasswordValidatorInput.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x80.
     * Bits 0x1 to 0x20 follow local fields 0 to 5, 0x40 marks a new view model and 0x80 a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;
    public SignInBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root's view tree and fills a 13-entry array: tagged views by their
        // tag index, the two guides through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * The casts fix which slot holds which view; the superclass stores them in its public fields
     * before the tags are cleared below.
     */
    private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.fenratro.mobile.shared.color.StyleAwareMaterialButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[9]
            , (com.fenratro.mobile.shared.color.StyleAwareMaterialButton) bindings[8]
            );
        // Each tag was only needed for mapBindings to find the view, so it is cleared once the
        // view sits in its field.
        this.emailLayout.setTag(null);
        this.emailEditText.setTag(null);
        this.logoImage.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordEditText.setTag(null);
        this.secondaryButton.setTag(null);
        this.signInButton.setTag(null);
        this.signInWithPinButton.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 are the sourceId values that _internalCallbackOnClick switches on.
        mCallback2 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x80 and schedules the first pass, which reads every value and attaches all
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, since 0x80 lies in every mask
                // executeBindings tests; for example 0x80 & 0xc1 is nonzero, so every value is
                // re-read.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the initial -1 before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            this.mViewModel = (SignInViewModel) variable;
            synchronized(this) {
                // 0x40 lies in every mask except the bare 0x80 one, so a new view model re-reads
                // and re-registers all six LiveData values and re-applies them, but does not
                // reattach listeners.
                mDirtyFlags |= 0x40L;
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
        // Each local field id is the slot given to updateLiveDataRegistration and maps to bit 1 <<
        // id; for example field 3 (email input) sets 0x8. Only fieldId 0 sets the bit; any other
        // fieldId is reported false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                // viewModel.emailValidator.error
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // viewModel.passwordValidator.error
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // viewModel.themeAccentColor
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                // viewModel.emailValidator.input
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                // viewModel.themeBackgroundColor
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                // viewModel.passwordValidator.input
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a change that arrives mid-pass as a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, 0 or false, so with a null view model those defaults are
        // what the views receive for each mask that matched.
        int viewModelEmailValidatorErrorInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEmailValidatorError = null;
        java.lang.Integer viewModelEmailValidatorErrorGet = null;
        java.lang.String viewModelThemeBackgroundColorGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordValidatorInput = null;
        boolean viewModelShouldShowPinLogin = false;
        int viewModelPasswordValidatorErrorInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPasswordValidatorError = null;
        java.lang.Integer viewModelPasswordValidatorErrorGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelThemeBackgroundColor = null;
        java.lang.String viewModelEmailValidatorInputGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelThemeAccentColor = null;
        com.fenratro.mobile.shared.ValidatorLiveData viewModelPasswordValidator = null;
        java.lang.String viewModelPasswordValidatorInputGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailValidatorInput = null;
        com.fenratro.mobile.shared.ValidatorLiveData viewModelEmailValidator = null;
        SignInViewModel viewModel = mViewModel;
        java.lang.String viewModelThemeAccentColorGet = null;

        // 0xff covers all eight bits, so this guard only skips reading when nothing is dirty. Each
        // inner mask is the value's own bit OR-ed with 0xc0 (new view model or full invalidation).
        if ((dirtyFlags & 0xffL) != 0) {

            // shouldShowPinLogin is a plain getter rather than LiveData, so only 0xc0 refreshes
            // it, and a change to it alone triggers no rebind.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowPinLogin
                        viewModelShouldShowPinLogin = viewModel.getShouldShowPinLogin();
                    }
            }
            // 0xc9 is the union of the email error mask (0xc1) and the email input mask (0xc8), so
            // the validator is fetched once when either one needs it.
            if ((dirtyFlags & 0xc9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailValidator
                        viewModelEmailValidator = viewModel.getEmailValidator();
                    }

                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModelEmailValidator != null) {
                            // read viewModel.emailValidator.error
                            viewModelEmailValidatorError = viewModelEmailValidator.getError();
                        }
                    // Registers local field 0 on the error LiveData, or drops the registration
                    // when it is null, so error changes return as bit 0x1.
                    updateLiveDataRegistration(0, viewModelEmailValidatorError);

                        if (viewModelEmailValidatorError != null) {
                            // read viewModel.emailValidator.error.getValue()
                            viewModelEmailValidatorErrorGet = viewModelEmailValidatorError.getValue();
                        }
                    // safeUnbox turns a null Integer into 0, so a missing error passes 0 to
                    // setErrorRes.
                    viewModelEmailValidatorErrorInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailValidatorErrorGet);
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModelEmailValidator != null) {
                            // read viewModel.emailValidator.input
                            viewModelEmailValidatorInput = viewModelEmailValidator.getInput();
                        }
                    // Field 3 watches the same input the inverse listener writes, so typed text
                    // returns here as bit 0x8.
                    updateLiveDataRegistration(3, viewModelEmailValidatorInput);

                        if (viewModelEmailValidatorInput != null) {
                            // read viewModel.emailValidator.input.getValue()
                            viewModelEmailValidatorInputGet = viewModelEmailValidatorInput.getValue();
                        }
                }
            }
                // The accent color value goes to logoImage through loadUrlOrLogo below; field 2
                // makes its changes set 0x4.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.themeAccentColor
                            viewModelThemeAccentColor = viewModel.getThemeAccentColor();
                        }
                    updateLiveDataRegistration(2, viewModelThemeAccentColor);

                        if (viewModelThemeAccentColor != null) {
                            // read viewModel.themeAccentColor.getValue()
                            viewModelThemeAccentColorGet = viewModelThemeAccentColor.getValue();
                        }
                }
                // This one background color value feeds every color adapter in the 0xd0 block
                // below.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.themeBackgroundColor
                            viewModelThemeBackgroundColor = viewModel.getThemeBackgroundColor();
                        }
                    updateLiveDataRegistration(4, viewModelThemeBackgroundColor);

                        if (viewModelThemeBackgroundColor != null) {
                            // read viewModel.themeBackgroundColor.getValue()
                            viewModelThemeBackgroundColorGet = viewModelThemeBackgroundColor.getValue();
                        }
                }
                // 0xe2 is the union of 0xc2 (password error) and 0xe0 (password input), mirroring
                // the email branch.
                if ((dirtyFlags & 0xe2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordValidator
                            viewModelPasswordValidator = viewModel.getPasswordValidator();
                        }

                    if ((dirtyFlags & 0xc2L) != 0) {

                            if (viewModelPasswordValidator != null) {
                                // read viewModel.passwordValidator.error
                                viewModelPasswordValidatorError = viewModelPasswordValidator.getError();
                            }
                        updateLiveDataRegistration(1, viewModelPasswordValidatorError);

                            if (viewModelPasswordValidatorError != null) {
                                // read viewModel.passwordValidator.error.getValue()
                                viewModelPasswordValidatorErrorGet = viewModelPasswordValidatorError.getValue();
                            }
                        // As with email, a null error unboxes to 0.
                        viewModelPasswordValidatorErrorInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordValidatorErrorGet);
                    }
                    if ((dirtyFlags & 0xe0L) != 0) {

                            if (viewModelPasswordValidator != null) {
                                // read viewModel.passwordValidator.input
                                viewModelPasswordValidatorInput = viewModelPasswordValidator.getInput();
                            }
                        updateLiveDataRegistration(5, viewModelPasswordValidatorInput);

                            if (viewModelPasswordValidatorInput != null) {
                                // read viewModel.passwordValidator.input.getValue()
                                viewModelPasswordValidatorInputGet = viewModelPasswordValidatorInput.getValue();
                            }
                    }
                }
        }
        // One background color drives both text inputs, the scroll edge effect and all three
        // buttons. For example, bit 0x10 alone (0x10 & 0xd0 != 0) repaints these six views and
        // touches nothing else.
        if ((dirtyFlags & 0xd0L) != 0) {
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextInputColors(this.emailLayout, viewModelThemeBackgroundColorGet);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyEdgeEffectColor(this.mboundView1, viewModelThemeBackgroundColorGet);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextInputColors(this.passwordLayout, viewModelThemeBackgroundColorGet);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimary(this.secondaryButton, viewModelThemeBackgroundColorGet);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.signInButton, viewModelThemeBackgroundColorGet);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimary(this.signInWithPinButton, viewModelThemeBackgroundColorGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setErrorRes(this.emailLayout, viewModelEmailValidatorErrorInt);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailValidatorInputGet);
        }
        // Text watchers, click listeners and the inset call depend on no data, so they are
        // attached only in a pass after invalidateAll (bit 0x80), not on each view-model change.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditTextandroidTextAttrChanged);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.mboundView1, true, true, false, false, false, false, false);
            this.mboundView2.setOnClickListener(this.mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            // Unlike the other two clickable views, which get plain click listeners, the sign-in
            // button goes through a network-debounce helper.
            com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.signInButton, this.mCallback3);
            this.signInWithPinButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt.loadUrlOrLogo(this.logoImage, viewModelThemeAccentColorGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setErrorRes(this.passwordLayout, viewModelPasswordValidatorErrorInt);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordValidatorInputGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Uses the value read under 0xc0, which is false when the view model is null.
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.signInWithPinButton, viewModelShouldShowPinLogin);
        }
    }

    /**
     * Runs for every wrapped click. The view model is read once into a local, each case does
     * nothing when it is null, and an unknown id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        SignInViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // PIN button: logs the action, then sets a one-shot Consumable event on events with
            // setValue, so observers receive it during this click.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("SignInViewModel", "onSignInWithPinClicked");
                    ((androidx.lifecycle.MutableLiveData) viewModel.getEvents()).setValue(new Consumable<>(SignInViewModel.Event.GoToSignInWithPin.INSTANCE));
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("SignInViewModel", "onSignInClicked");
                    // The sign-in work itself happens in signIn; the binding only logs before
                    // calling it.
                    viewModel.signIn();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("SignInViewModel", "onLogoTapped");
                    // count the taps on the logo
                    MutableStateFlow viewModelLogoTapCount = viewModel.getTapCounter();
                    // Reads the current count as a Number, adds one and writes it back: a count of
                    // 4 becomes 5.
                    viewModelLogoTapCount.setValue(((Number) viewModelLogoTapCount.getValue()).intValue() + 1);
                }
                break;
            }
        }
    }
}
