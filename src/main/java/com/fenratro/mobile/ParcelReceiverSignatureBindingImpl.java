/*
 * Keeps the receiver-signature screen in step with a ParcelReceiverSignatureViewModel and the
 * shared delivery view model it exposes. Setting the viewModel variable, a change in one of six
 * observed LiveData values, or a change in an included binding ORs one bit into mDirtyFlags, and
 * most of these paths also ask for a rebind. executeBindings then takes and clears those bits
 * under the lock and re-reads only the values whose masks match. It pushes them into the title
 * text, the submit button and the four included bindings, then runs the pending work of those
 * bindings. The local id passed to each updateLiveDataRegistration call must equal its case in
 * onFieldChange, and every read mask includes 0xc00, so a new view model or a full invalidate
 * refreshes every value.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.ParcelReceiverSignatureViewModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

/**
 * Binds the receiver-signature layout to a ParcelReceiverSignatureViewModel and four included
 * layouts. Each bit of mDirtyFlags marks one changed source: 0x1 customerConcern, 0x2
 * progressIndicator, 0x4 signatureData, 0x8 confirmEnabled, 0x10 concernsVisible, 0x20 shared theme,
 * 0x40 loadingOverlay, 0x80 theme, 0x100 shared progress, 0x200 appBar, 0x400 the viewModel
 * variable, 0x800 a full invalidate.
 */
public class ParcelReceiverSignatureBindingImpl extends ParcelReceiverSignatureBinding {

    /**
     * Slot layout of the included layouts; the slot numbers here must agree with the casts in the
     * private constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry an id but no binding expression.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1 container; kept as a field because the inset adapter in executeBindings targets it.
     */
    public final ConstraintLayout mboundView1;

    static {
        // 13 is the total slot count, the same number later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 0, the root, directly contains the includes at slots 4, 5 and 7.
        sIncludes.setIncludes(0, new String[]{"view_appbar", "view_parcel_progress_indicator", "view_loading_overlay"}, new int[]{4, 5, 7}, new int[]{com.fenratro.mobile.R.layout.view_appbar, com.fenratro.mobile.R.layout.view_parcel_progress_indicator, com.fenratro.mobile.R.layout.view_loading_overlay});
        // Slot 1 contains the customer concerns include at slot 6.
        sIncludes.setIncludes(1, new String[]{"view_customer_concerns"}, new int[]{6}, new int[]{com.fenratro.mobile.R.layout.view_customer_concerns});
        // Slots 8 to 12 come from ids; only slots 11 and 12 are handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenratro.mobile.R.id.guide_start, 8);
        sViewsWithIds.put(com.fenratro.mobile.R.id.guide_end, 9);
        sViewsWithIds.put(com.fenratro.mobile.R.id.signature, 10);
        sViewsWithIds.put(com.fenratro.mobile.R.id.signature_pad, 11);
        sViewsWithIds.put(com.fenratro.mobile.R.id.clear, 12);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 before
     * any binding pass.
     */
    public long mDirtyFlags = -1L;

    public ParcelReceiverSignatureBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated root and fills a 13-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ParcelReceiverSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor's parameters; each slot is cast to
        // the type its layout produces.
        super(bindingComponent, root
                , (AppBarBinding) bindings[4]
                , (ImageView) bindings[12]
                , (ExtendedFloatingActionButton) bindings[3]
                , (CustomerConcernBinding) bindings[6]
                , (TextView) bindings[2]
                , (LoadingOverlayBinding) bindings[7]
                , (FailureParcelFlowProgressBinding) bindings[5]
                , (SignaturePad) bindings[11]
        );
        // Links the included binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.appBar);
        // Clears the binding tag that mapBindings used to locate the view.
        this.submitButton.setTag(null);
        setContainedBinding(this.customerConcern);
        this.titleText.setTag(null);
        setContainedBinding(this.loadingOverlay);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressIndicator);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, once every field above is assigned, so the first pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x800 alone matches every mask in
            // executeBindings, for example 0x800 & 0xc04 = 0x800.
            mDirtyFlags = 0x800L;
        }
        // Each included binding is invalidated too, so its own expressions are redone when
        // executeBindingsOn reaches it.
        appBar.invalidateAll();
        progressIndicator.invalidateAll();
        customerConcern.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first under the lock; only if they are zero are the included
        // bindings asked in turn.
        synchronized (this) {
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
        if (customerConcern.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The included bindings receive the same owner, so their LiveData observation follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(owner);
        appBar.setLifecycleOwner(owner);
        progressIndicator.setLifecycleOwner(owner);
        customerConcern.setLifecycleOwner(owner);
        loadingOverlay.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            // A value of another type fails here with a ClassCastException; null is accepted and
            // leaves every read below skipped.
            this.mViewModel = (ParcelReceiverSignatureViewModel) variable;
            synchronized (this) {
                // 0x400 matches every read mask, so all values are re-read from the new model, but
                // it does not match the 0x800-only block.
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        // Returning false tells the caller that this binding has no variable with that id.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 2, 3, 4, 5, 7 and 8 are the LiveData registrations made in executeBindings; cases
        // 0, 1, 6 and 9 receive the included bindings.
        switch(localFieldId) {
            case 0 :
                return onChangeCustomerConcern((CustomerConcernBinding) object, fieldId);
            case 1 :
                return onChangeProgressIndicator((FailureParcelFlowProgressBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSignatureData((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmEnabled((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelParcelTitle((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelSharedViewModelThemeLiveData((LiveData) object, fieldId);
            case 6 :
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 7 :
                return onChangeViewModelTheme((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelSharedViewModelProgressLiveData((LiveData) object, fieldId);
            case 9 :
                return onChangeAppBar((AppBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below follows this pattern: only BR._all sets its bit and returns true, and
     * any other field id returns false and marks nothing. The included-binding bits 0x1, 0x2, 0x40
     * and 0x200 match no mask in executeBindings, so they lead only to the executeBindingsOn calls
     * at its end.
     */
    private boolean onChangeCustomerConcern(CustomerConcernBinding CustomerConcern, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressIndicator(FailureParcelFlowProgressBinding ProgressIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignatureData(LiveData ViewModelSignatureData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEnabled(LiveData ViewModelConfirmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParcelTitle(LiveData ViewModelParcelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedViewModelThemeLiveData(LiveData ViewModelSharedViewModelThemeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding LoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTheme(LiveData ViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedViewModelProgressLiveData(LiveData ViewModelSharedViewModelProgressLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(AppBarBinding AppBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together, so a change that arrives during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParcelReceiverSignatureViewModel viewModel = mViewModel;
        java.lang.String viewModelSignatureDataD = null;
        java.lang.String titleTextAndroidStringSignHereViewModelSignatureDataD = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmEnabledD_ = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelParcelTitleD_ = false;
        java.lang.String viewModelThemeD = null;
        ParcelSuccessfulDeliverySharedViewModel viewModelSharedViewModel = null;
        java.lang.String viewModelSharedViewModelThemeLiveDataD = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSharedViewModelProgressLiveDataD_ = false;
        LiveData viewModelSignatureData = null;
        LiveData viewModelConfirmEnabled = null;
        LiveData viewModelParcelTitle = null;
        LiveData viewModelTheme = null;
        LiveData viewModelSharedViewModelThemeLiveData = null;
        LiveData viewModelSharedViewModelProgressLiveData = null;

        // 0xdbc leaves out the included-binding bits, so a pass caused only by one of those skips
        // every view model read.
        if ((dirtyFlags & 0xdbcL) != 0) {
            // Example: signatureData emits, onFieldChange case 2 sets 0x4, and 0x4 & 0xc04 is
            // nonzero, so this block and the title update below run while 0x4 & 0xc08 = 0 skips
            // confirmEnabled.
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.signatureData
                    viewModelSignatureData = viewModel.getSignatureData();
                }
                // Registers under id 2, matching case 2 in onFieldChange; a new view model swaps
                // the observed LiveData here.
                updateLiveDataRegistration(2, viewModelSignatureData);

                if (viewModelSignatureData != null) {
                    viewModelSignatureDataD = (java.lang.String) viewModelSignatureData.getValue();
                }

                // Runs even when the view model or its value is null, in which case null is passed
                // as the format argument.
                titleTextAndroidStringSignHereViewModelSignatureDataD = titleText.getResources().getString(com.fenratro.mobile.R.string.sign_here, viewModelSignatureDataD);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmEnabled
                    viewModelConfirmEnabled = viewModel.getConfirmEnabled();
                }
                updateLiveDataRegistration(3, viewModelConfirmEnabled);

                // safeUnbox turns a missing value into false, so the submit button stays disabled
                // until confirmEnabled holds true.
                androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmEnabledD_ = ViewDataBinding.safeUnbox(viewModelConfirmEnabled != null ? (java.lang.Boolean) viewModelConfirmEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.concernsVisible
                    viewModelParcelTitle = viewModel.getConcernsVisible();
                }
                updateLiveDataRegistration(4, viewModelParcelTitle);

                // A null concernsVisible value unboxes to false, which hides the customerConcern root
                // below.
                androidxDatabindingViewDataBindingSafeUnboxViewModelParcelTitleD_ = java.lang.Boolean.TRUE.equals(viewModelParcelTitle != null ? viewModelParcelTitle.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                }
                // Id 7 matches case 7 in onFieldChange.
                updateLiveDataRegistration(7, viewModelTheme);

                if (viewModelTheme != null) {
                    viewModelThemeD = (java.lang.String) viewModelTheme.getValue();
                }
            }
            // 0xd20 covers both shared values and 0xc00, so sharedViewModel is always read
            // whenever the 0xc00 block below hands it to progressIndicator.
            if ((dirtyFlags & 0xd20L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sharedViewModel
                    viewModelSharedViewModel = viewModel.getSharedViewModel();
                }

                if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModelSharedViewModel != null) {
                        // read viewModel.sharedViewModel.themeLiveData
                        viewModelSharedViewModelThemeLiveData = viewModelSharedViewModel.getThemeLiveData();
                    }
                    // Id 5 matches case 5 in onFieldChange.
                    updateLiveDataRegistration(5, viewModelSharedViewModelThemeLiveData);

                    if (viewModelSharedViewModelThemeLiveData != null) {
                        viewModelSharedViewModelThemeLiveDataD = (java.lang.String) viewModelSharedViewModelThemeLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModelSharedViewModel != null) {
                        // read viewModel.sharedViewModel.progressLiveData
                        viewModelSharedViewModelProgressLiveData = viewModelSharedViewModel.getProgressLiveData();
                    }
                    // Id 8 matches case 8 in onFieldChange.
                    updateLiveDataRegistration(8, viewModelSharedViewModelProgressLiveData);

                    androidxDatabindingViewDataBindingSafeUnboxViewModelSharedViewModelProgressLiveDataD_ = ViewDataBinding.safeUnbox(viewModelSharedViewModelProgressLiveData != null ? (java.lang.Boolean) viewModelSharedViewModelProgressLiveData.getValue() : null);
                }
            }
        }
        // Only a full invalidate sets 0x800, so this app bar icon, title and inset setup is not
        // redone when the view model changes.
        if ((dirtyFlags & 0x800L) != 0) {
            this.appBar.setNavigationIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.fenratro.mobile.R.drawable.ic_back_24dp));
            this.appBar.setTitle(getRoot().getResources().getString(com.fenratro.mobile.R.string.signature));
            InsetterBindingAdapters.a(this.mboundView1, false, true, false, false, true, false, false);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The shared theme string colours both the toolbar and the loading indicator; null is
            // passed through as is.
            this.appBar.setToolbarColor(viewModelSharedViewModelThemeLiveDataD);
            this.loadingOverlay.setIndicatorColor(viewModelSharedViewModelThemeLiveDataD);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Uses viewModel.theme, which is observed separately from the shared theme used above.
            PrimaryColorAdaptersKt.applyPrimaryColor(this.submitButton, viewModelThemeD);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmEnabledD_);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewAdaptersKt.setVisible(this.customerConcern.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelParcelTitleD_);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Both setters run only for a new view model or a full invalidate; the included
            // bindings then rebind from these objects.
            this.customerConcern.setViewModel(viewModel);
            this.progressIndicator.setStepper(viewModelSharedViewModel);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringSignHereViewModelSignatureDataD);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // A missing progress value unboxes to false, which is what the overlay receives.
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelSharedViewModelProgressLiveDataD_);
        }
        // Included bindings run last, so the setters called on them above take effect in this same
        // pass.
        executeBindingsOn(appBar);
        executeBindingsOn(progressIndicator);
        executeBindingsOn(customerConcern);
        executeBindingsOn(loadingOverlay);
    }
}
