/*
 * Binds the contactless delivery code screen to a screen view model and its shared delivery view
 * model. The screen has four PIN digit views, an editable code field, a confirm button, a
 * secondary button and three included layouts: app bar, progress indicator and loading overlay.
 * Each observed LiveData and each included binding owns one bit of mDirtyFlags; change callbacks
 * set that bit, and executeBindings snapshots the bits, re-reads only the affected values and
 * pushes them into the views. Typed text flows back into the shared contactlessPin LiveData
 * through an inverse listener. The confirm click compares that PIN with the parcel's PIN, then
 * either records a PIN outcome and advances or posts an invalid-code event.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.core.model.ContactlessMethod;
import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.feature.parcel.delivery.successful.contactless.ParcelContactlessCompletionViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.contactless.PinDigitView;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ContactlessOutcome;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

/**
 * Also serves as the click target: the single OnClickListener built in the constructor forwards
 * clicks to _internalCallbackOnClick.
 */
public class ParcelContactlessCompletionBindingImpl extends ParcelContactlessCompletionBinding implements OnClickListener.Listener {

    /**
     * Describes 14 view slots; mapBindings fills an array of this size, so every slot index used
     * below (0 to 13) must stay under it.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds three included layouts whose bindings land in slots 8, 9 and 10,
        // matched by position to the layout names and resources.
        sIncludes.setIncludes(0,
            new String[] {"view_appbar", "view_parcel_progress_indicator", "view_loading_overlay"},
            new int[] {8, 9, 10},
            new int[] {R.layout.view_appbar,
                R.layout.view_parcel_progress_indicator,
                R.layout.view_loading_overlay});
        // Views with ids but no binding expressions get slots 11 to 13 so mapBindings can find
        // them; nothing in this class reads those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 11);
        sViewsWithIds.put(R.id.guide_end, 12);
        sViewsWithIds.put(R.id.description, 13);
    }
    // listeners
    public final OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public final InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shared.contactlessPin
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            ParcelContactlessCompletionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.shared
            ParcelSuccessfulDeliverySharedViewModel viewModelShared = null;
            // viewModel.shared.contactlessPin
            MutableLiveData viewModelSharedContactlessPin = null;
            // viewModel.shared != null
            boolean viewModelSharedJavaLangObjectNull = false;
            // viewModel.shared.contactlessPin != null
            boolean viewModelSharedContactlessPinJavaLangObjectNull = false;

            // Each link of viewModel.shared.contactlessPin is checked in turn; if the view model,
            // shared view model or LiveData is missing, the typed text is dropped instead of
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelShared = viewModel.getSharedViewModel();

                viewModelSharedJavaLangObjectNull = (viewModelShared) != (null);
                if (viewModelSharedJavaLangObjectNull) {

                    viewModelSharedContactlessPin = viewModelShared.getContactlessPinLiveData();

                    viewModelSharedContactlessPinJavaLangObjectNull = (viewModelSharedContactlessPin) != (null);
                    if (viewModelSharedContactlessPinJavaLangObjectNull) {

                        // Setting the value notifies observers, which sets dirty bit 0x40 and
                        // schedules a rebind that writes the same text back into codeInput.
                        viewModelSharedContactlessPin.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.pinDigit(0)
        flag 1 (0x2L): progressIndicator
        flag 2 (0x4L): viewModel.getConfirmEnabled()
        flag 3 (0x8L): viewModel.pinDigit(1)
        flag 4 (0x10L): viewModel.shared.theme
        flag 5 (0x20L): loadingOverlay
        flag 6 (0x40L): viewModel.shared.contactlessPin
        flag 7 (0x80L): viewModel.pinDigit(2)
        flag 8 (0x100L): viewModel.shared.isLoading
        flag 9 (0x200L): appBar
        flag 10 (0x400L): viewModel.pinDigit(3)
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns the 14-slot array that the private
     * constructor unpacks by index.
     */
    public ParcelContactlessCompletionBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view or included-binding type, so slot numbers must match the
     * layout: slot 1 is the first PIN digit, slot 4 the fourth, slot 5 the code field, slot 7 the
     * secondary button.
     */
    private ParcelContactlessCompletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarBinding) bindings[8]
            , (EditText) bindings[5]
            , (ExtendedFloatingActionButton) bindings[7]
            , (StyleAwareMaterialButton) bindings[6]
            , (LoadingOverlayBinding) bindings[10]
            , (PinDigitView) bindings[4]
            , (PinDigitView) bindings[1]
            , (PinDigitView) bindings[3]
            , (PinDigitView) bindings[2]
            , (FailureParcelFlowProgressBinding) bindings[9]
            );
        // Included bindings are registered as children of this binding instead of having tags
        // cleared, because they manage their own root views.
        setContainedBinding(this.appBar);
        // Clearing tags removes the markers mapBindings used to locate bound views.
        this.codeInput.setTag(null);
        this.confirmButton.setTag(null);
        this.secondaryButton.setTag(null);
        setContainedBinding(this.loadingOverlay);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pinDigitFour.setTag(null);
        this.pinDigitOne.setTag(null);
        this.pinDigitThree.setTag(null);
        this.pinDigitTwo.setTag(null);
        setContainedBinding(this.progressIndicator);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and registers
        // every LiveData observer.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1000, but every update mask in executeBindings includes that bit, so the
     * next pass runs every branch.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Included bindings keep their own dirty flags and must be invalidated separately.
        appBar.invalidateAll();
        progressIndicator.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any included binding has unexecuted changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers use, so a bit set on another thread
        // is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 42, which carries the screen view model; any other id returns false
     * so the caller knows it was not handled.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            this.mViewModel = (ParcelContactlessCompletionViewModel) variable;
            synchronized(this) {
                // Bit 0x800 is in every value mask in executeBindings, so a new view model
                // re-reads and re-registers all of its LiveData on the next pass.
                mDirtyFlags |= 0x800L;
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
     * localFieldId is the registration slot given to updateLiveDataRegistration or to an included
     * binding, and it equals the bit position of the matching dirty flag, e.g. slot 6 maps to 1<<6
     * = 0x40 (contactlessPin).
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinDigit0((LiveData) object, fieldId);
            case 1 :
                return onChangeProgressIndicator((FailureParcelFlowProgressBinding) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmEnabled((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPinDigit1((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSharedTheme((LiveData) object, fieldId);
            case 5 :
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 6 :
                return onChangeViewModelSharedContactlessPin((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelPinDigit2((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelSharedIsLoading((LiveData) object, fieldId);
            case 9 :
                return onChangeAppBar((AppBarBinding) object, fieldId);
            case 10 :
                return onChangeViewModelPinDigit3((LiveData) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelPinDigit0(LiveData viewModelPinDigit0, int fieldId) {
        // Only BR._all, the whole-value change that LiveData reports, marks the bit; returning
        // true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * No update branch in executeBindings tests 0x2 on its own, so this bit only triggers a pass
     * that ends in executeBindingsOn for the included layouts; 0x20 and 0x200 behave the same.
     */
    private boolean onChangeProgressIndicator(FailureParcelFlowProgressBinding progressIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEnabled(LiveData viewModelConfirmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinDigit1(LiveData viewModelPinDigit1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedTheme(LiveData viewModelSharedTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding loadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedContactlessPin(MutableLiveData viewModelSharedContactlessPin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinDigit2(LiveData viewModelPinDigit2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedIsLoading(LiveData viewModelSharedIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(AppBarBinding appBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinDigit3(LiveData viewModelPinDigit3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Included bindings get the same owner, so their LiveData observers start and stop with this
     * screen.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        progressIndicator.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock: a change that arrives while views are being updated
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParcelContactlessCompletionViewModel viewModel = mViewModel;
        ParcelSuccessfulDeliverySharedViewModel viewModelShared;
        String viewModelSharedThemeGetValue;
        String viewModelSharedContactlessPinGetValue;
        String viewModelPinDigit3GetValue;
        String viewModelPinDigit2GetValue;
        boolean viewModelConfirmEnabledGetValue;
        String viewModelPinDigit1GetValue;
        String viewModelPinDigit0GetValue;
        boolean viewModelSharedIsLoadingGetValue;

        // 0x1ddd is the union of all LiveData bits plus 0x800 and 0x1000
        // (0x1+0x4+0x8+0x10+0x40+0x80+0x100+0x400+0x800+0x1000); the included-binding bits 0x2,
        // 0x20 and 0x200 are left out because they need no value reads.
        if (((dirtyFlags & 0x1dddL) != 0)) {
            // 0x1801 = full refresh 0x1000, new view model 0x800, or pinDigit(0) 0x1; the same
            // three-part pattern guards each value below.
            if (((dirtyFlags & 0x1801L) != 0)) {
                LiveData viewModelPinDigit0;
                if (viewModel != null) {
                    // read viewModel.pinDigit(0)
                    viewModelPinDigit0 = viewModel.getSharedByIndex(0);
                } else {
                    viewModelPinDigit0 = null;
                }
                // Registering slot 0 moves the observer to the current LiveData, or drops it when
                // null, so a replaced view model stops driving this view.
                updateLiveDataRegistration(0, viewModelPinDigit0);
                if (viewModelPinDigit0 != null) {
                    // read viewModel.pinDigit(0).getValue()
                    viewModelPinDigit0GetValue = (String) viewModelPinDigit0.getValue();
                } else {
                    viewModelPinDigit0GetValue = null;
                }
            } else {
                viewModelPinDigit0GetValue = null;
            }
            if (((dirtyFlags & 0x1804L) != 0)) {
                LiveData viewModelConfirmEnabled;
                if (viewModel != null) {
                    // read viewModel.confirmEnabled
                    viewModelConfirmEnabled = viewModel.getConfirmEnabled();
                } else {
                    viewModelConfirmEnabled = null;
                }
                // Slot 2 ties the confirmEnabled LiveData to bit 0x4.
                updateLiveDataRegistration(2, viewModelConfirmEnabled);
                // read safeUnbox(viewModel.confirmEnabled.getValue())
                viewModelConfirmEnabledGetValue = ViewDataBinding.safeUnbox(viewModelConfirmEnabled != null ? (Boolean) viewModelConfirmEnabled.getValue() : null);
            } else {
                viewModelConfirmEnabledGetValue = false;
            }
            if (((dirtyFlags & 0x1808L) != 0)) {
                LiveData viewModelPinDigit1;
                if (viewModel != null) {
                    // read viewModel.pinDigit(1)
                    viewModelPinDigit1 = viewModel.getSharedByIndex(1);
                } else {
                    viewModelPinDigit1 = null;
                }
                updateLiveDataRegistration(3, viewModelPinDigit1);
                if (viewModelPinDigit1 != null) {
                    // read viewModel.pinDigit(1).getValue()
                    viewModelPinDigit1GetValue = (String) viewModelPinDigit1.getValue();
                } else {
                    viewModelPinDigit1GetValue = null;
                }
            } else {
                viewModelPinDigit1GetValue = null;
            }
            if (((dirtyFlags & 0x1880L) != 0)) {
                LiveData viewModelPinDigit2;
                if (viewModel != null) {
                    // read viewModel.pinDigit(2)
                    viewModelPinDigit2 = viewModel.getSharedByIndex(2);
                } else {
                    viewModelPinDigit2 = null;
                }
                updateLiveDataRegistration(7, viewModelPinDigit2);
                if (viewModelPinDigit2 != null) {
                    // read viewModel.pinDigit(2).getValue()
                    viewModelPinDigit2GetValue = (String) viewModelPinDigit2.getValue();
                } else {
                    viewModelPinDigit2GetValue = null;
                }
            } else {
                viewModelPinDigit2GetValue = null;
            }
            // 0x1950 covers the three shared LiveData bits (0x10 theme, 0x40 PIN, 0x100 loading)
            // plus 0x800 and 0x1000, so the shared view model is fetched only when one of them
            // needs it.
            if (((dirtyFlags & 0x1950L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.shared
                    viewModelShared = viewModel.getSharedViewModel();
                } else {
                    viewModelShared = null;
                }
                if (((dirtyFlags & 0x1810L) != 0)) {
                    LiveData viewModelSharedTheme;
                    if (viewModelShared != null) {
                        // read viewModel.shared.theme
                        viewModelSharedTheme = viewModelShared.getThemeLiveData();
                    } else {
                        viewModelSharedTheme = null;
                    }
                    updateLiveDataRegistration(4, viewModelSharedTheme);
                    if (viewModelSharedTheme != null) {
                        // read viewModel.shared.theme.getValue()
                        viewModelSharedThemeGetValue = (String) viewModelSharedTheme.getValue();
                    } else {
                        viewModelSharedThemeGetValue = null;
                    }
                } else {
                    viewModelSharedThemeGetValue = null;
                }
                if (((dirtyFlags & 0x1840L) != 0)) {
                    LiveData viewModelSharedContactlessPin;
                    if (viewModelShared != null) {
                        // read viewModel.shared.contactlessPin
                        viewModelSharedContactlessPin = viewModelShared.getContactlessPinLiveData();
                    } else {
                        viewModelSharedContactlessPin = null;
                    }
                    updateLiveDataRegistration(6, viewModelSharedContactlessPin);
                    if (viewModelSharedContactlessPin != null) {
                        // read viewModel.shared.contactlessPin.getValue()
                        viewModelSharedContactlessPinGetValue = (String) viewModelSharedContactlessPin.getValue();
                    } else {
                        viewModelSharedContactlessPinGetValue = null;
                    }
                } else {
                    viewModelSharedContactlessPinGetValue = null;
                }
                if (((dirtyFlags & 0x1900L) != 0)) {
                    LiveData viewModelSharedIsLoading;
                    if (viewModelShared != null) {
                        // read viewModel.shared.isLoading
                        viewModelSharedIsLoading = viewModelShared.getProgressLiveData();
                    } else {
                        viewModelSharedIsLoading = null;
                    }
                    updateLiveDataRegistration(8, viewModelSharedIsLoading);
                    // read safeUnbox(viewModel.shared.isLoading.getValue())
                    viewModelSharedIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelSharedIsLoading != null ? (Boolean) viewModelSharedIsLoading.getValue() : null);
                } else {
                    viewModelSharedIsLoadingGetValue = false;
                }
            } else {
                // These defaults never reach the views: each later branch that uses them tests a
                // mask whose bits all lie inside 0x1950.
                viewModelShared = null;
                viewModelSharedThemeGetValue = null;
                viewModelSharedContactlessPinGetValue = null;
                viewModelSharedIsLoadingGetValue = false;
            }
            // 0x1c00 = full refresh 0x1000, new view model 0x800, or pinDigit(3) 0x400.
            if (((dirtyFlags & 0x1c00L) != 0)) {
                LiveData viewModelPinDigit3;
                if (viewModel != null) {
                    // read viewModel.pinDigit(3)
                    viewModelPinDigit3 = viewModel.getSharedByIndex(3);
                } else {
                    viewModelPinDigit3 = null;
                }
                updateLiveDataRegistration(10, viewModelPinDigit3);
                if (viewModelPinDigit3 != null) {
                    // read viewModel.pinDigit(3).getValue()
                    viewModelPinDigit3GetValue = (String) viewModelPinDigit3.getValue();
                } else {
                    viewModelPinDigit3GetValue = null;
                }
            } else {
                viewModelPinDigit3GetValue = null;
            }
        } else {
            viewModelPinDigit3GetValue = null;
            viewModelPinDigit2GetValue = null;
            viewModelPinDigit0GetValue = null;
            viewModelPinDigit1GetValue = null;
            viewModelShared = null;
            viewModelSharedThemeGetValue = null;
            viewModelSharedContactlessPinGetValue = null;
            viewModelConfirmEnabledGetValue = false;
            viewModelSharedIsLoadingGetValue = false;
        }

        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // Static setup runs only on a full refresh: icon, title, text watcher, click listener
            // and insets are set once and not repeated when only values change.
            appBar.setNavigationIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_24dp));
            appBar.setTitle(getRoot().getResources().getString(R.string.contactless_delivery_code));
            // Installs codeInputListener as the after-change hook, which is how typing reaches the
            // shared PIN.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeInputListener);
            this.confirmButton.setOnClickListener(mCallback1);
            InsetterBindingAdapters.a(this.confirmButton, false, false, false, false, false, false, true);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // One theme string styles the app bar, both buttons, the overlay indicator and all
            // four digit views; a null theme is passed on to each unchanged.
            appBar.setToolbarColor(viewModelSharedThemeGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.confirmButton, viewModelSharedThemeGetValue);
            PrimaryColorAdaptersKt.applyPrimary(this.secondaryButton, viewModelSharedThemeGetValue);
            loadingOverlay.setIndicatorColor(viewModelSharedThemeGetValue);
            this.pinDigitFour.setPrimaryColor(viewModelSharedThemeGetValue);
            this.pinDigitOne.setPrimaryColor(viewModelSharedThemeGetValue);
            this.pinDigitThree.setPrimaryColor(viewModelSharedThemeGetValue);
            this.pinDigitTwo.setPrimaryColor(viewModelSharedThemeGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // Writes the shared PIN into the field; together with codeInputListener this keeps the
            // field and the LiveData in step in both directions.
            TextViewBindingAdapter.setText(this.codeInput, viewModelSharedContactlessPinGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.confirmButton.setEnabled(viewModelConfirmEnabledGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // Overlay visibility follows isLoading; a missing value hides it because it unboxes to
            // false.
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), viewModelSharedIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Index to view mapping: pinDigit(3) goes to pinDigitFour, (0) to pinDigitOne, (2) to
            // pinDigitThree, (1) to pinDigitTwo.
            TextViewBindingAdapter.setText(this.pinDigitFour, viewModelPinDigit3GetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.pinDigitOne, viewModelPinDigit0GetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.pinDigitThree, viewModelPinDigit2GetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.pinDigitTwo, viewModelPinDigit1GetValue);
        }
        // The stepper needs only the shared view model, so only a full refresh or a new view model
        // rebinds it.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.progressIndicator.setStepper(viewModelShared);
        }
        // Included layouts flush their own pending bindings after this binding has pushed values
        // into them.
        executeBindingsOn(appBar);
        executeBindingsOn(progressIndicator);
        executeBindingsOn(loadingOverlay);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        ParcelContactlessCompletionViewModel viewModel = mViewModel;
        // Without a view model the click does nothing; sourceId is not checked because only
        // callback id 1 exists.
        if (viewModel != null) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelContactlessCompletionViewModel", "onConfirmCodeClicked");
            ParcelSuccessfulDeliverySharedViewModel viewModelShared = viewModel.getSharedViewModel();
            // A missing entered PIN, parcel or parcel PIN ends the click with no outcome and no
            // event.
            String enteredPin = (String) viewModelShared.getContactlessPinLiveData().getValue();
            if (enteredPin != null) {
                Parcel parcel = (Parcel) viewModelShared.getParcelLiveData().getValue();
                if (parcel != null) {
                    String expectedPin = parcel.getContactlessPin();
                    if (expectedPin != null) {
                        // Exact string match: entered "4821" against expected "4821" passes, while
                        // "482" fails. A match records a PIN-identified outcome, advances with
                        // goToNextStep(false), and returns before the error path.
                        if (enteredPin.equals(expectedPin)) {
                            ContactlessMethod method = ContactlessMethod.PIN;
                            viewModelShared.getContactlessOutcomeLiveData().setValue(new ContactlessOutcome.Identified(method));
                            viewModelShared.goToNextStep(false);
                            return;
                        }
                        // Reached only when both PINs are present and differ; the
                        // InvalidVerificationCode event is posted through the view model's events
                        // LiveData.
                        viewModel.getEvents().setValue(new Consumable<>(ParcelContactlessCompletionViewModel.Event.InvalidVerificationCode.Companion.getInstance()));
                    }
                }
            }
        }
    }
}
