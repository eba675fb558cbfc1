/*
 * Binds the COD summary screen to a CODViewModel. Three product summary rows get fixed titles and
 * take their subtitles from the view model's text LiveData. The app bar, action button and loading
 * overlay follow the shared view model's theme, and its progress LiveData toggles both the overlay
 * and the button. Local field n sets bit 1<<n (0x1 to 0x400), setVariable sets 0x800 and
 * invalidateAll sets 0x1000. executeBindings masks these bits to redo only the affected parts,
 * then flushes the six nested bindings, whose lifecycle owner, invalidation and pending state this
 * class forwards.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.cod.CODViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class CodBindingImpl extends CodBinding implements OnClickListener.Listener {

    /**
     * The only click dispatcher, with source id 1, attached to actionButton.
     * _internalCallbackOnClick ignores the id because no other callback exists.
     */
    public final OnClickListener mCallback4;

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 11 view slots: 0 is the CoordinatorLayout root and 1 a LinearLayout. The app bar,
        // progress indicator and loading overlay are included under slot 0 at slots 3, 4 and 8.
        // The three item_product_summary rows are included under slot 1 at slots 5, 6 and 7.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"view_appbar", "view_parcel_progress_indicator", "view_loading_overlay"}
            , new int[] {3, 4, 8}
            , new int[] {com.fenratro.mobile.R.layout.view_appbar, com.fenratro.mobile.R.layout.view_parcel_progress_indicator, com.fenratro.mobile.R.layout.view_loading_overlay});
        sIncludes.setIncludes(1
            , new String[] {"item_product_summary", "item_product_summary", "item_product_summary"}
            , new int[] {5, 6, 7}
            , new int[] {com.fenratro.mobile.R.layout.item_product_summary, com.fenratro.mobile.R.layout.item_product_summary, com.fenratro.mobile.R.layout.item_product_summary});
        // final_price_label (9) and final_price_value (10) have no expressions, but they still
        // need slots so they can be found.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.final_price_label, 9);
        sViewsWithIds.put(R.id.final_price_value, 10);
    }

    // we use the dirty flag to track updates on each binding (setVariableX method) and update the UI in executeBindings() method (which is called automatically if any of binded values is updated).
    public long mDirtyFlags = -1L;

    public CodBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order. Slot 5 is orderPriceSummary, 6 is
        // rejectedPriceSummary, 7 is paymentTypeSummary, and slot 2 is the action button.
        super(bindingComponent, root
                , (AppBarBinding) bindings[3]
                , (ExtendedFloatingActionButton) bindings[2]
                , (TextView) bindings[10]
                , (LoadingOverlayBinding) bindings[8]
                , (ProductSummarytemBinding) bindings[5]
                , (ProductSummarytemBinding) bindings[7]
                , (FailureParcelFlowProgressBinding) bindings[4]
                , (ProductSummarytemBinding) bindings[6]
                );
        // setContainedBinding makes this binding the parent of each nested binding, so their
        // change notifications and rebind requests reach this object.
        setContainedBinding(this.appBar);
        this.actionButton.setTag(null);
        setContainedBinding(this.loadingOverlay);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(this.orderPriceSummary);
        setContainedBinding(this.paymentTypeSummary);
        setContainedBinding(this.progressIndicator);
        setContainedBinding(this.rejectedPriceSummary);
        setRootTag(root);
        // Must be created before invalidateAll, because the 0x1000 block in executeBindings
        // attaches this listener.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1000 is in every mask in executeBindings, so it reaches every block. The
                // nested bindings are invalidated separately because they keep their own flags.
                mDirtyFlags = 0x1000L;
        }
        appBar.invalidateAll();
        progressIndicator.invalidateAll();
        orderPriceSummary.invalidateAll();
        rejectedPriceSummary.invalidateAll();
        paymentTypeSummary.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the six nested ones has changes not yet
        // applied.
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
        if (orderPriceSummary.hasPendingBindings()) {
            return true;
        }
        if (rejectedPriceSummary.hasPendingBindings()) {
            return true;
        }
        if (paymentTypeSummary.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 42 is accepted. Bit 0x800 is in every mask that depends on the view model
        // (0x1801, 0x1808, 0x1820, 0x1840, 0x1900, 0x1800) but is not 0x1000. So a new view model
        // rebinds the data but does not reset the titles, icon, listener or row visibility.
        if (42 == variableId) {
            this.mViewModel = (CODViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            // Reports the change to property observers before scheduling the rebind that reads the
            // new view model.
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the nested bindings observe their LiveData under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        progressIndicator.setLifecycleOwner(lifecycleOwner);
        orderPriceSummary.setLifecycleOwner(lifecycleOwner);
        rejectedPriceSummary.setLifecycleOwner(lifecycleOwner);
        paymentTypeSummary.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each case maps local field n to bit 1<<n when the reported field id is 0. For
            // example, local field 6 (theme) sets 0x40, which executeBindings matches through
            // 0x1840. Other field ids return false and cause no rebind.
            case 0 :
                // viewModel.isConfirmEnabled
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // progressIndicator
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                // viewModel.isReturnEnabled
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                // viewModel.statusText
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                // viewModel.sharedViewModel.theme
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                // loadingOverlay
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                // viewModel.sharedViewModel.progress
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9 :
                // appBar
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // With a null view model the click does nothing. Otherwise it logs onConfirmClicked and
        // moves the shared flow on with goToNextStep(false).
        CODViewModel viewModel = mViewModel;
        if (viewModel != null) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("CODViewModel", "onConfirmClicked");
            viewModel.getSharedViewModel().goToNextStep(false);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelIsReturnEnabled = null;
        LiveData<String> viewModelIsConfirmEnabled = null;
        LiveData<String> viewModelStatusText = null;
        LiveData<String> viewModelSharedViewModelThemeLiveData = null;
        LiveData<Boolean> viewModelSharedViewModelProgressLiveData = null;
        String viewModelStatusTextGetValue = null;
        String viewModelIsConfirmEnabledGetValue = null;
        String viewModelIsReturnEnabledGetValue = null;
        String viewModelSharedViewModelThemeLiveDataGetValue = null;
        boolean viewModelIsLoadingGetValue = false;
        boolean roundBoolViewModelSharedViewModelProgressLiveData = false;
        ParcelSuccessfulDeliverySharedViewModel viewModelSharedViewModel = null;
        CODViewModel viewModel = mViewModel;

        // 0x1969 combines every LiveData bit read below with 0x800 and 0x1000. If none is set,
        // this pass changes no view of its own and only flushes the nested bindings. That is the
        // case for bits 0x2, 0x4, 0x10, 0x80, 0x200 and 0x400.
        if ((dirtyFlags & 0x1969L) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // The local named viewModelIsConfirmEnabled holds rejectedPriceText. It is
                    // registered as local field 0 (bit 0x1) and becomes the subtitle of
                    // rejectedPriceSummary.
                    viewModelIsConfirmEnabled = viewModel.rejectedPriceText;
                }
                updateLiveDataRegistration(0, viewModelIsConfirmEnabled);
                if (viewModelIsConfirmEnabled != null) {
                    viewModelIsConfirmEnabledGetValue = viewModelIsConfirmEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    // The local named viewModelIsReturnEnabled holds orderPriceText. It is
                    // registered as local field 3 (bit 0x8) and feeds orderPriceSummary's
                    // subtitle.
                    viewModelIsReturnEnabled = viewModel.orderPriceText;
                }
                updateLiveDataRegistration(3, viewModelIsReturnEnabled);
                if (viewModelIsReturnEnabled != null) {
                    viewModelIsReturnEnabledGetValue = viewModelIsReturnEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // statusText is registered as local field 5 (bit 0x20) and feeds
                    // paymentTypeSummary's subtitle.
                    viewModelStatusText = viewModel.getStatusText();
                }
                updateLiveDataRegistration(5, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0x1940L) != 0) {
                if (viewModel != null) {
                    // Whenever the stepper block (0x1800) runs, this fetch has run too, because
                    // any bit in 0x1800 is also in 0x1940. That block therefore always gets the
                    // current shared view model.
                    viewModelSharedViewModel = viewModel.getSharedViewModel();
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModelSharedViewModel != null) {
                        viewModelSharedViewModelThemeLiveData = viewModelSharedViewModel.getThemeLiveData();
                    }
                    // Theme is local field 6 (bit 0x40). A change to the theme alone takes this
                    // path and skips the progress read, because 0x1900 does not include 0x40.
                    updateLiveDataRegistration(6, viewModelSharedViewModelThemeLiveData);
                    if (viewModelSharedViewModelThemeLiveData != null) {
                        viewModelSharedViewModelThemeLiveDataGetValue = viewModelSharedViewModelThemeLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModelSharedViewModel != null) {
                        viewModelSharedViewModelProgressLiveData = viewModelSharedViewModel.getProgressLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelSharedViewModelProgressLiveData);
                    // safeUnbox turns a missing LiveData or a null value into false. So with no
                    // view model the overlay hides and the action button is enabled.
                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelSharedViewModelProgressLiveData != null ? viewModelSharedViewModelProgressLiveData.getValue() : null);
                    // the confirm button is only enabled while nothing is in progress
                    roundBoolViewModelSharedViewModelProgressLiveData = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsLoadingGetValue));
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Runs only on full invalidation (0x1000). It sets the back icon and title, the click
            // listener, the Insetter adapter call, and each summary row's fixed title and
            // visibility.
            this.appBar.setNavigationIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.fenratro.mobile.R.drawable.ic_back_24dp));
            this.appBar.setTitle(getRoot().getResources().getString(R.string.product_summary));
            this.actionButton.setOnClickListener(mCallback4);
            InsetterBindingAdapters.a(this.actionButton, false, false, false, false, false, false, true);
            Boolean visible = Boolean.TRUE;
            this.orderPriceSummary.setVisible(visible);
            this.orderPriceSummary.setTitleText(getRoot().getResources().getString(R.string.order_price));
            this.paymentTypeSummary.setVisible(visible);
            this.paymentTypeSummary.setTitleText(getRoot().getResources().getString(R.string.payment_type));
            this.rejectedPriceSummary.setVisible(visible);
            this.rejectedPriceSummary.setTitleText(getRoot().getResources().getString(R.string.rejected_products_price));
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The theme string, which may be null, goes unchanged to the app bar, button and
            // overlay color setters.
            this.appBar.setToolbarColor(viewModelSharedViewModelThemeLiveDataGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.actionButton, viewModelSharedViewModelThemeLiveDataGetValue);
            this.loadingOverlay.setIndicatorColor(viewModelSharedViewModelThemeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.actionButton.setEnabled(roundBoolViewModelSharedViewModelProgressLiveData);
            // Overlay visibility uses the same loading flag that the line above inverts to disable
            // the button.
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.orderPriceSummary.setSubtitleText(viewModelIsReturnEnabledGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.paymentTypeSummary.setSubtitleText(viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Passes the shared view model itself as the stepper, including null when no view
            // model is set.
            this.progressIndicator.setStepper(viewModelSharedViewModel);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.rejectedPriceSummary.setSubtitleText(viewModelIsConfirmEnabledGetValue);
        }
        // Flushes the nested bindings after the setters above, so their views show this pass's
        // values right away instead of on a later frame.
        ViewDataBinding.executeBindingsOn(appBar);
        ViewDataBinding.executeBindingsOn(progressIndicator);
        ViewDataBinding.executeBindingsOn(orderPriceSummary);
        ViewDataBinding.executeBindingsOn(rejectedPriceSummary);
        ViewDataBinding.executeBindingsOn(paymentTypeSummary);
        ViewDataBinding.executeBindingsOn(loadingOverlay);
    }
}
