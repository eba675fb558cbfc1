/*
 * Binds the PIN sign-in screen to a SignInWithPinViewModel and keeps the included PIN keyboard
 * binding in step with it. The constructor maps the inflated views into a 12-slot array, clears
 * their tags, creates the forgot-PIN click callback and marks everything dirty. Replacing the view
 * model, or a change in its accent color, primary color or PIN error LiveData, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the values the set bits cover, and writes them into the views. It finishes
 * by running the keyboard's own bindings. Clicks on the forgot-PIN button reach
 * _internalCallbackOnClick, which logs the action and posts a navigation event.
 */
package com.fenratro.mobile;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.fenratro.mobile.feature.authentication.pin.PinIndicatorView;
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class SignInWithPinBindingImpl extends SignInWithPinBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Slot 4, the ConstraintLayout, holds the view_pin_keyboard include, and its binding goes into
     * slot 9 of the 12-slot bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views have ids but no binding expressions, so they get the last slots, 10 and 11.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4, 
            new String[] {"view_pin_keyboard"},
            new int[] {9},
            new int[] {com.fenratro.mobile.R.layout.view_pin_keyboard});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 10);
        sViewsWithIds.put(R.id.guide_end, 11);
    }

    // Dirty bits: 0x1 accentColor, 0x2 primaryColor, 0x4 pinError, 0x8 pinKeyboard, 0x10 viewModel, 0x20 rebind all
    public long dirtyFlags = -1L;
    /**
     * Kept as a field because executeBindings sets its edge-effect color and insets, and the base
     * class has no reference to it.
     */
    public final ScrollView scrollView;
    /**
     * Every click through this listener lands in _internalCallbackOnClick; the source id 1 is
     * passed along but never checked there.
     */
    public final OnClickListener mCallback1;

    public SignInWithPinBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the root and fills the 12-slot array that the private constructor
        // casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SignInWithPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots line up with the base-class parameters: 1 app bar, 7 title text, 9 keyboard
        // binding, 8 forgot button, 5 logo, 6 indicator, 2 toolbar.
        super(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[1],
            (android.widget.TextView) bindings[7],
            (com.fenratro.mobile.databinding.ViewPinKeyboardBinding) bindings[9],
            (com.fenratro.mobile.shared.color.StyleAwareMaterialButton) bindings[8],
            (android.widget.ImageView) bindings[5],
            (com.fenratro.mobile.feature.authentication.pin.PinIndicatorView) bindings[6],
            (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        Guideline guideEnd = (Guideline) bindings[11];
        Guideline guideStart = (Guideline) bindings[10];
        // Tags are cleared once the views have been mapped, so the views no longer carry the
        // binding markers that mapBindings used to find them.
        this.appBarLayout.setTag(null);
        this.titleText.setTag(null);
        // Makes this binding the container of the included keyboard binding.
        setContainedBinding(this.pinKeyboard);
        this.forgotPinButton.setTag(null);
        this.logoImage.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.scrollView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[4]).setTag(null);
        this.pinIndicator.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // Called last so that the first executeBindings pass has every view in place and writes
        // every value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it is enough: every mask tested in
                // executeBindings (0x31, 0x30, 0x32, 0x34, 0x20) contains 0x20, so all blocks run.
                dirtyFlags = 0x20L;
        }
        // The keyboard is invalidated as well, so executeBindingsOn at the end of executeBindings
        // rebinds it fully too.
        pinKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still count as pending while only the included keyboard is dirty, even when
        // this binding's own bits are clear.
        if (pinKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the variable id for viewModel; any other id leaves the state unchanged and returns
        // false.
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel) variable;
            synchronized(this) {
                // Bit 0x10 is in masks 0x31, 0x30, 0x32 and 0x34, so a new view model re-reads
                // every value. It is not in the 0x20-only block, so the click listener and insets
                // are not set again.
                dirtyFlags |= 0x10L;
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
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The keyboard gets the same lifecycle owner, so its LiveData is observed with the same
        // lifetime as this screen.
        pinKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 accent color, 1 primary
        // color, 2 PIN error. Slot 3 is the keyboard binding. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccentColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPinError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePinKeyboard((com.fenratro.mobile.databinding.ViewPinKeyboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccentColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelAccentColor, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the binding dirty; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPinError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinKeyboard(com.fenratro.mobile.databinding.ViewPinKeyboardBinding PinKeyboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAccentColorValue = null;
        com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel viewModel = mViewModel;
        int viewModelPinTitleRes = 0;
        java.lang.String viewModelPrimaryColorValue = null;
        boolean viewModelIsLoginByPin = false;
        java.lang.Boolean viewModelPinErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPrimaryColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPinError = null;
        boolean viewModelPinErrorBoxStatic0 = false;
        boolean viewModelIsLoginByPinBoolean1 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccentColor = null;

        // 0x31 is accent color, view model and rebind-all. For example, when only the accent
        // LiveData emits, dirtyFlags is 0x1, so only this block and the logo block at the end run.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.accentColor
                    viewModelAccentColor = viewModel.getAccentColor();
                }
                // Moves observation in slot 0 onto the current LiveData; passing null drops the
                // slot's registration.
                updateLiveDataRegistration(0, viewModelAccentColor);


                if (viewModelAccentColor != null) {
                    // read viewModel.accentColor.getValue()
                    viewModelAccentColorValue = viewModelAccentColor.getValue();
                }
        }
        // pinTitleRes and isLoginByPin are plain getters with no LiveData, so they are refreshed
        // only when the view model is replaced or on a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pinTitleRes
                    viewModelPinTitleRes = viewModel.getPinTitleRes();
                    // read viewModel.isLoginByPin
                    viewModelIsLoginByPin = viewModel.isLoginByPin();
                }


                    // read viewModel.isLoginByPin == false
                    viewModelIsLoginByPinBoolean1 = (viewModelIsLoginByPin) == (false);
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                updateLiveDataRegistration(1, viewModelPrimaryColor);


                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.getValue()
                    viewModelPrimaryColorValue = viewModelPrimaryColor.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pinError
                    viewModelPinError = viewModel.getPinError();
                }
                updateLiveDataRegistration(2, viewModelPinError);


                if (viewModelPinError != null) {
                    // read viewModel.pinError.getValue()
                    viewModelPinErrorGetValue = viewModelPinError.getValue();
                }


                // read safeUnbox(viewModel.pinError.getValue())
                viewModelPinErrorBoxStatic0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPinErrorGetValue);
        }
        // Runs for primary-color changes (0x2), a new view model or a full rebind. The app bar,
        // button, scroll edge and selected indicator dots all take the same color string.
        if ((dirtyFlags & 0x32L) != 0) {

            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelPrimaryColorValue);
            PrimaryColorAdaptersKt.applyPrimary(this.forgotPinButton, viewModelPrimaryColorValue);
            PrimaryColorAdaptersKt.applyEdgeEffectColor(this.scrollView, viewModelPrimaryColorValue);
            PinIndicatorView indicator = this.pinIndicator;
            Context context = indicator.getContext();
            indicator.setColorSelected(PrimaryColorAdaptersKt.resolveColor(context, viewModelPrimaryColorValue));
            // The unselected dot color comes from the theme attribute colorButtonNormal, not from
            // the view model, so it does not follow primaryColor.
            indicator.setColorNormal(MaterialColors.getColor(indicator, R.attr.colorButtonNormal));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdaptersKt.setVisible(this.appBarLayout, viewModelIsLoginByPinBoolean1);
            this.pinKeyboard.setViewModel(viewModel);
            ViewAdaptersKt.setVisible(this.forgotPinButton, viewModelIsLoginByPin);
            // A resource id of 0 means no title, so the toolbar is given an empty string instead
            // of a resource lookup.
            if (viewModelPinTitleRes != 0) {
                this.toolbar.setTitle(viewModelPinTitleRes);
            } else {
                this.toolbar.setTitle("");
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewAdaptersKt.setVisible(this.titleText, viewModelPinErrorBoxStatic0);
        }
        // Only a full rebind reaches this block, so the click listener and insets are applied once
        // after construction or invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.forgotPinButton.setOnClickListener(mCallback1);
            InsetterBindingAdapters.a(this.scrollView, true, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs when the accent color LiveData emits, the view model changes or on a full
            // rebind.
            ImageViewAdaptersKt.loadUrlOrLogo(this.logoImage, viewModelAccentColorValue);
        }
        // Runs last, so the keyboard binds against the view model handed to it in the 0x30 block
        // of this same pass.
        executeBindingsOn(pinKeyboard);
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // mViewModel is read once into a local so the null check and the calls below use the same
        // instance.
        com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, the click does nothing.
        if (viewModelJavaLangObjectNull) {


            ((FenratroLogService) viewModel.getLogService()).logUserAction("SignInWithPinViewModel", "onLoginWithEmailClicked");
            // The event is wrapped in a Consumable and set on the events LiveData. setValue must
            // run on the main thread, as click callbacks do.
            viewModel.getEvents().setValue(new Consumable<>(SignInWithPinViewModel.Event.GoToLoginWithEmail.INSTANCE));
        }
    }
}
