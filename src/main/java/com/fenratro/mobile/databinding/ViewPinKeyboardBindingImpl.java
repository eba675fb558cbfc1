/*
 * Binds a PIN keypad of twelve buttons to a SignInWithPinViewModel. Each button gets its own
 * OnClickListener carrying a source id, and every click reaches _internalCallbackOnClick, which
 * switches on that id. Digits go to onNumericButtonClicked, the delete button trims the PIN input,
 * and the biometric button logs the action and posts an event. The only observed value is the
 * getShowBackButton LiveData, which sets buttonBiometric's visibility. Listeners are attached once
 * per full rebind, while visibility is recomputed whenever the view model or that LiveData
 * changes.
 */
package com.fenratro.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import kotlin.text.StringsKt;

public class ViewPinKeyboardBindingImpl extends ViewPinKeyboardBinding implements OnClickListener.Listener {

    /**
     * Bits: 0x1 the getShowBackButton LiveData changed, 0x2 viewModel set, 0x4 full rebind. The
     * mask starts as all ones, and the constructor's invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    // listeners, one per source id
    public final OnClickListener digit9Callback;
    public final OnClickListener digit7Callback;
    public final OnClickListener digit5Callback;
    public final OnClickListener digit3Callback;
    public final OnClickListener digit0Callback;
    public final OnClickListener digit1Callback;
    public final OnClickListener digit8Callback;
    public final OnClickListener digit6Callback;
    public final OnClickListener digit4Callback;
    public final OnClickListener digit2Callback;
    public final OnClickListener deleteCallback;
    public final OnClickListener biometricCallback;

    public ViewPinKeyboardBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings gets 13 slots and no include or id tables. The root takes slot 0 and the
        // twelve buttons slots 1 to 12, all found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }
    private ViewPinKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to StyleAwareMaterialButton and handed to the base binding, which owns
        // the button fields used below.
        super(bindingComponent, root
            , (StyleAwareMaterialButton) bindings[11]
            , (StyleAwareMaterialButton) bindings[1]
            , (StyleAwareMaterialButton) bindings[2]
            , (StyleAwareMaterialButton) bindings[3]
            , (StyleAwareMaterialButton) bindings[4]
            , (StyleAwareMaterialButton) bindings[5]
            , (StyleAwareMaterialButton) bindings[6]
            , (StyleAwareMaterialButton) bindings[7]
            , (StyleAwareMaterialButton) bindings[8]
            , (StyleAwareMaterialButton) bindings[9]
            , (StyleAwareMaterialButton) bindings[10]
            , (StyleAwareMaterialButton) bindings[12]
            );
        this.button0.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        this.buttonBiometric.setTag(null);
        this.buttonDelete.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Source ids equal the digit for 1 to 9, while the 0 button uses 11, biometric 10 and
        // delete 12. These must match the cases in _internalCallbackOnClick.
        digit9Callback = new OnClickListener(this, 9);
        digit7Callback = new OnClickListener(this, 7);
        digit5Callback = new OnClickListener(this, 5);
        digit3Callback = new OnClickListener(this, 3);
        digit0Callback = new OnClickListener(this, 11);
        digit1Callback = new OnClickListener(this, 1);
        digit8Callback = new OnClickListener(this, 8);
        digit6Callback = new OnClickListener(this, 6);
        digit4Callback = new OnClickListener(this, 4);
        digit2Callback = new OnClickListener(this, 2);
        deleteCallback = new OnClickListener(this, 12);
        biometricCallback = new OnClickListener(this, 10);
        // Called after all callbacks exist, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x4. Both masks tested in executeBindings include 0x4,
                // so the next pass reattaches the listeners and recomputes visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Variable id 42 is the only one accepted; other ids return false.
        if (42 == variableId) {
            setViewModel((SignInWithPinViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SignInWithPinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-register the LiveData of the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, registered in executeBindings. A whole-value
        // change (fieldId 0) sets bit 0x1 and returns true, so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBackButton((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBackButton(LiveData ViewModelShowBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the mask under the lock, so a change during this pass starts a new
            // one.
            mDirtyFlags = 0;
        }
        SignInWithPinViewModel viewModel = this.viewModel;
        // 0x7 matches any of the three bits, and each of them requires reading the LiveData and
        // updating visibility. Example: after setViewModel the mask is 0x2, so visibility is
        // recomputed but no listener is reattached.
        long visibilityDirtyFlags = dirtyFlags & 0x7L;
        boolean viewModelShowBackButtonGetValue = false;

        if (visibilityDirtyFlags != 0) {
            // The registration follows the current view model, and a null view model or null value
            // leaves the flag false.
            LiveData viewModelShowBackButton = viewModel != null ? viewModel.getShowBackButton() : null;
            updateLiveDataRegistration(0, viewModelShowBackButton);
            viewModelShowBackButtonGetValue = ViewDataBinding.safeUnbox(viewModelShowBackButton != null ? (Boolean) viewModelShowBackButton.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full rebind. Clicks read viewModel when they
            // happen, so swapping the view model needs no reattachment.
            this.button0.setOnClickListener(digit0Callback);
            this.button1.setOnClickListener(digit1Callback);
            this.button2.setOnClickListener(digit2Callback);
            this.button3.setOnClickListener(digit3Callback);
            this.button4.setOnClickListener(digit4Callback);
            this.button5.setOnClickListener(digit5Callback);
            this.button6.setOnClickListener(digit6Callback);
            this.button7.setOnClickListener(digit7Callback);
            this.button8.setOnClickListener(digit8Callback);
            this.button9.setOnClickListener(digit9Callback);
            this.buttonBiometric.setOnClickListener(biometricCallback);
            this.buttonDelete.setOnClickListener(deleteCallback);
        }
        if (visibilityDirtyFlags != 0) {
            ViewAdaptersKt.setVisible(this.buttonBiometric, viewModelShowBackButtonGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // viewModel is read at click time; when it is null, every click is ignored.
        SignInWithPinViewModel viewModel = this.viewModel;

        switch(sourceId) {
            // Source ids 1 to 9 pass the same number as the digit.
            case 1: {
                if (viewModel != null) {
                        viewModel.onNumericButtonClicked(1);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                        viewModel.onNumericButtonClicked(2);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                        viewModel.onNumericButtonClicked(3);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                        viewModel.onNumericButtonClicked(4);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                        viewModel.onNumericButtonClicked(5);
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                        viewModel.onNumericButtonClicked(6);
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                        viewModel.onNumericButtonClicked(7);
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                        viewModel.onNumericButtonClicked(8);
                }
                break;
            }
            case 9: {
                if (viewModel != null) {
                        viewModel.onNumericButtonClicked(9);
                }
                break;
            }
            // Biometric button: logs the user action, then posts GoToBiometricAuth wrapped in a
            // Consumable on the events LiveData.
            case 10: {
                if (viewModel != null) {
                        ((FenratroLogService) viewModel.getLogService()).logUserAction("SignInWithPinViewModel", "onBioMetricClicked");
                        viewModel.getEvents().setValue(new Consumable<>(SignInWithPinViewModel.Event.GoToBiometricAuth.INSTANCE));
                }
                break;
            }
            // Source 11 is the zero button and passes digit 0.
            case 11: {
                if (viewModel != null) {
                        viewModel.onNumericButtonClicked(0);
                }
                break;
            }
            // Delete: logs the action and removes the last character of the PIN input. Example:
            // "123" becomes "12", and an empty or null value is written back as an empty string.
            case 12: {
                if (viewModel != null) {
                        ((FenratroLogService) viewModel.getLogService()).logUserAction("SignInWithPinViewModel", "onDeleteClicked");
                        // removes the last entered digit
                        MutableLiveData pinCode = viewModel.getPinInput();
                        String pin = (String) pinCode.getValue();
                        if (pin == null) {
                            pin = "";
                        }
                        // dropLast is applied only when the string has at least one character, and
                        // the result is always written back with setValue.
                        pinCode.setValue(pin.length() > 0 ? StringsKt.dropLast(pin, 1) : pin);
                }
                break;
            }
            // Unknown source ids do nothing.
            default:
                break;
        }
    }
}
