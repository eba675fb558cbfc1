/*
 * Drives the product summary screen from a view model and the shared flow view model it exposes.
 * It pushes theme color, primary color, progress state and stepper into the app bar, confirm
 * button, product list, loading overlay and progress indicator. Each source sets one bit in
 * mDirtyFlags, and executeBindings tests bit masks so it redoes only the work those bits touch. It
 * re-registers each LiveData it reads, so later changes come back through onFieldChange. A
 * confirm-button click reaches _internalCallbackOnClick, which logs the action and asks the shared
 * view model to advance.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class ProductSummaryBindingImpl extends ProductSummaryBinding implements OnClickListener.Listener {

    /**
     * Three included layouts inside root slot 0 take binding indices 3, 4 and 5. Indices 1 and 2
     * are plain views, for six entries in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"view_appbar", "view_parcel_progress_indicator", "view_loading_overlay"},
            new int[] {3, 4, 5},
            new int[] {R.layout.view_appbar,
                R.layout.view_parcel_progress_indicator,
                R.layout.view_loading_overlay});
    }
    /**
     * Bit layout: 0x1 theme LiveData, 0x2 loading overlay, 0x4 progress indicator, 0x8 the view
     * model's shared LiveData, 0x10 progress LiveData, 0x20 app bar, 0x40 view-model variable,
     * 0x80 full invalidation. The constructor's invalidateAll replaces the initial -1 with 0x80.
     */
    public long mDirtyFlags = -1L;
    /**
     * The only click callback. Its source id 1 comes back to _internalCallbackOnClick, which has
     * no need to branch on it.
     */
    public final OnClickListener mCallback5;

    public ProductSummaryBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and returns the views and included bindings by
        // index. The private constructor casts them into place: 0 root, 1 list, 2 button, 3 to 5
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private ProductSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarBinding) bindings[3]
            , (ExtendedFloatingActionButton) bindings[2]
            , (LoadingOverlayBinding) bindings[5]
            , (RecyclerView) bindings[1]
            , (FailureParcelFlowProgressBinding) bindings[4]
            );
        // Marking an included binding as contained ties it to this binding, so its rebind requests
        // run through this one.
        setContainedBinding(this.appBar);
        // Clears the tag that mapBindings used to find this view.
        this.confirmButton.setTag(null);
        setContainedBinding(this.loadingOverlay);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.productsList.setTag(null);
        setContainedBinding(this.progressIndicator);
        setRootTag(root);
        // Built before invalidateAll, so the first pass under bit 0x80 attaches a non-null
        // listener to the confirm button.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner. LiveData bound through data binding is observed
        // only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
        this.progressIndicator.setLifecycleOwner(lifecycleOwner);
        this.loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock, then each included binding in turn. The first one
        // with pending work ends the check with true.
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 alone matches every mask tested in executeBindings, so one pass rebuilds
                // all view state, including the one-time app bar and listener setup.
                mDirtyFlags = 128L;
        }
        appBar.invalidateAll();
        progressIndicator.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 42 is the view model. Setting it marks 0x40, which re-reads every LiveData and
        // re-sets the stepper but skips the 0x80-only setup.
        if (42 == variableId) {
            this.mViewModel = (ProductSummaryViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 64L;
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
        // Slots 0, 3 and 4 are the LiveData sources registered in executeBindings; slots 1, 2 and
        // 5 are the included bindings. Each handler marks its bit only for BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelThemeLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 2 :
                return onChangeProgressIndicator((FailureParcelFlowProgressBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSharedLiveData((LiveData) object, fieldId);
            case 4 :
                return onChangeSharedViewModelProgressLiveData((LiveData) object, fieldId);
            case 5 :
                return onChangeAppBar((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelThemeLiveData(LiveData SharedViewModelThemeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2, 0x4 and 0x20 match no mask in executeBindings. They only make the binding dirty,
     * so the next pass reaches executeBindingsOn for the included bindings without recomputing
     * values.
     */
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding LoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressIndicator(FailureParcelFlowProgressBinding ProgressIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedLiveData(LiveData ViewModelSharedLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelProgressLiveData(LiveData SharedViewModelProgressLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(AppBarBinding AppBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock lets changes that arrive during
            // the pass mark bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSharedLiveDataGetValue = null;
        LiveData sharedViewModelProgressLiveData = null;
        ProductSummaryViewModel viewModel = mViewModel;
        String sharedViewModelThemeLiveDataGetValue = null;
        LiveData viewModelSharedLiveData = null;
        Boolean sharedViewModelProgressLiveDataGetValue = null;
        ParcelSuccessfulDeliverySharedViewModel sharedViewModel = null;
        LiveData sharedViewModelThemeLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSharedViewModelProgressLiveDataGetValueGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSharedViewModelProgressLiveDataGetValueGetValueInt0 = false;

        // 0xd9 is the union of every bit that feeds a computed value: 0x80, 0x40, 0x10, 0x8 and
        // 0x1. Changes to included bindings alone skip all reads.
        if ((dirtyFlags & 0xd9L) != 0) {
            // 0xc8 fires on a full refresh, a new view model, or a change in its shared LiveData.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        viewModelSharedLiveData = viewModel.getSharedLiveData();
                    }
                    // Called even when the LiveData is null, so slot 3 always follows the current
                    // view model's LiveData, or nothing. Its later changes return as localFieldId
                    // 3 and bit 0x8.
                    updateLiveDataRegistration(3, viewModelSharedLiveData);

                    if (viewModelSharedLiveData != null) {
                        viewModelSharedLiveDataGetValue = (String) viewModelSharedLiveData.getValue();
                    }
            }
            // 0xd1 covers the theme, progress and stepper paths, so the shared view model is
            // fetched once here for all three. 0xc0 is a subset of 0xd1, so sharedViewModel is
            // always fetched before the stepper block uses it.
            if ((dirtyFlags & 0xd1L) != 0) {
                    if (viewModel != null) {
                        sharedViewModel = viewModel.getSharedViewModel();
                    }

                    if ((dirtyFlags & 0xc1L) != 0) {
                            if (sharedViewModel != null) {
                                sharedViewModelThemeLiveData = sharedViewModel.getThemeLiveData();
                            }
                            updateLiveDataRegistration(0, sharedViewModelThemeLiveData);

                            if (sharedViewModelThemeLiveData != null) {
                                sharedViewModelThemeLiveDataGetValue = (String) sharedViewModelThemeLiveData.getValue();
                            }
                    }
                    // Example: a progress change alone gives dirtyFlags 0x10. It passes 0xd9 and
                    // 0xd1, skips 0xc8 and 0xc1, and enters this block. Later only the 0xd0 bind
                    // block runs, and the stepper (0xc0) is left untouched.
                    if ((dirtyFlags & 0xd0L) != 0) {
                            if (sharedViewModel != null) {
                                sharedViewModelProgressLiveData = sharedViewModel.getProgressLiveData();
                            }
                            updateLiveDataRegistration(4, sharedViewModelProgressLiveData);

                            if (sharedViewModelProgressLiveData != null) {
                                sharedViewModelProgressLiveDataGetValue = (Boolean) sharedViewModelProgressLiveData.getValue();
                            }

                            // safeUnbox turns a null value into false. While progress has no
                            // value, the overlay stays hidden and the button stays enabled.
                            androidxDatabindingViewDataBindingSafeUnboxSharedViewModelProgressLiveDataGetValueGetValue = ViewDataBinding.safeUnbox(sharedViewModelProgressLiveDataGetValue);

                                // the confirm button is only enabled while nothing is in progress
                                androidxDatabindingViewDataBindingSafeUnboxSharedViewModelProgressLiveDataGetValueGetValueInt0 = ViewDataBinding.safeUnbox(Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxSharedViewModelProgressLiveDataGetValueGetValue));
                    }
            }
        }
        // Runs only on full invalidation, since the icon, title, click listener and inset setup
        // depend on no variable.
        if ((dirtyFlags & 0x80L) != 0) {
            this.appBar.setNavigationIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_24dp));
            this.appBar.setTitle(getRoot().getResources().getString(R.string.summary));
            this.confirmButton.setOnClickListener(mCallback5);
            InsetterBindingAdapters.a(this.confirmButton, false, false, false, false, false, false, true);
            InsetterBindingAdapters.a(this.productsList, false, true, false, false, false, false, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The same theme value colors both the toolbar and the overlay indicator, even when it
            // is null.
            this.appBar.setToolbarColor(sharedViewModelThemeLiveDataGetValue);
            this.loadingOverlay.setIndicatorColor(sharedViewModelThemeLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Both the button and the list take their color from the view model's shared LiveData
            // value read under 0xc8.
            PrimaryColorAdaptersKt.applyPrimaryColor(this.confirmButton, viewModelSharedLiveDataGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.productsList, viewModelSharedLiveDataGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.confirmButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelProgressLiveDataGetValueGetValueInt0);
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), androidxDatabindingViewDataBindingSafeUnboxSharedViewModelProgressLiveDataGetValueGetValue);
        }
        // The stepper is re-set only when the view model itself changes or on a full refresh, not
        // when one of its LiveData values changes.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.progressIndicator.setStepper(sharedViewModel);
        }
        // Included bindings run their pending work last, after this pass has set their values.
        executeBindingsOn(appBar);
        executeBindingsOn(progressIndicator);
        executeBindingsOn(loadingOverlay);
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // The field is read once. A null view model makes the click do nothing; otherwise the
        // action is logged before the shared view model moves to its next step with false.
        ProductSummaryViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("ProductSummaryViewModel", "onConfirmClicked");
            viewModel.getSharedViewModel().goToNextStep(false);
        }
    }
}
