/*
 * Drives the product rejection-reason dialog by colouring the buttons and input layout from a
 * shared style string, showing an error on the input from an integer held by the view model, and
 * turning button clicks into view model updates and navigation events. Two LiveData sources are
 * registered as local fields 0 and 1; their changes, like setting the view model or invalidating,
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock and reruns only the groups whose bits are set. Clicks come back through
 * _internalCallbackOnClick with the source id given to each OnClickListener.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.core.model.Product;
import com.fenratro.core.model.RejectedReason;
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ProofPhotoActionHandler;
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason.RejectedProductReasonSelectionViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

public class ProductRejectionReasonDialogBindingImpl extends ProductRejectionReasonDialogBinding implements OnClickListener.Listener {

    /**
     * Views that have ids but no binding expression get fixed slots 4 to 7 in the bindings array;
     * slot 7 becomes reasonInput.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_dialog_guide_start, 4);
        sViewsWithIds.put(R.id.product_dialog_guide_end, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.auto_complete, 7);
    }
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback1;

    public ProductRejectionReasonDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0, the input layout and the two buttons at 1 to 3, and the four
        // id-only views listed above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ProductRejectionReasonDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (AutoCompleteTextView) bindings[7]
            , (StyleAwareMaterialButton) bindings[2]
            , (StyleAwareMaterialButton) bindings[3]
            , (TextInputLayout) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 route submit and cancel clicks through the switch in
        // _internalCallbackOnClick; the listeners are attached in executeBindings, not here.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit, and only it triggers attaching the click
                // listeners, so they are set on the first pass after construction.
                mDirtyFlags = 0x8L;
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
        // Id 42 is the only variable; its bit 0x4 lies inside both the 0xd and 0xe masks, so both
        // LiveData sources are re-read and re-registered for the new view model.
        if (42 == variableId) {
            this.mViewModel = (RejectedProductReasonSelectionViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // Local field 0 is the selected-count LiveData and 1 is the shared state, matching the
        // indices passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCount((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSharedState((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCount(MutableLiveData<java.lang.Integer> ViewModelSelectedCount, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedState(LiveData<java.lang.String> ViewModelSharedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectedCountGetValue = 0;
        java.lang.String viewModelSharedStateGetValue = null;
        MutableLiveData<java.lang.Integer> viewModelSelectedCount = null;
        LiveData<java.lang.String> viewModelSharedState = null;
        RejectedProductReasonSelectionViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits. Inside it, 0xd covers count, view model and full
        // refresh, and 0xe covers shared state, view model and full refresh. For example, a
        // shared-state change sets only 0x2, so the count is neither re-read nor re-applied.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCount
                        viewModelSelectedCount = viewModel.getSelectedCount();
                    }
                    // Re-registers slot 0 each time this group runs, so changes to the current
                    // selected-count LiveData reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelSelectedCount);

                    // read viewModel.selectedCount.getValue(), unboxed to 0 when absent
                    viewModelSelectedCountGetValue = ViewDataBinding.safeUnbox(viewModelSelectedCount != null ? viewModelSelectedCount.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sharedState
                        viewModelSharedState = viewModel.getSharedState();
                    }
                    updateLiveDataRegistration(1, viewModelSharedState);

                    // Without a source the style string stays null, and null is what the colour
                    // adapters receive.
                    if (viewModelSharedState != null) {
                        // read viewModel.sharedState.getValue()
                        viewModelSharedStateGetValue = viewModelSharedState.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            PrimaryColorAdaptersKt.applyPrimary(this.cancelButton, viewModelSharedStateGetValue);
            PrimaryColorAdaptersKt.applyPrimary(this.submitButton, viewModelSharedStateGetValue);
            PrimaryColorAdaptersKt.applyTextInputColors(this.inputLayout, viewModelSharedStateGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
        }
        // Applies the count as the input layout's error resource; after a submit without a reason
        // it holds R.string.invalid_input.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewAdaptersKt.setErrorRes(this.inputLayout, viewModelSelectedCountGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        switch(sourceId) {
            case 2: {
                RejectedProductReasonSelectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    LiveData products = viewModel.getProductInputs();
                    ParcelSuccessfulDeliverySharedViewModel sharedViewModel = viewModel.getParcelSuccessfulDeliverySharedViewModel();
                    LiveData selectedReason = viewModel.getSelectedReason();
                    // Submitting without a chosen reason writes R.string.invalid_input into
                    // selectedCount and stops. That LiveData is observed as local field 0, so the
                    // next pass shows the value through setErrorRes, and nothing is saved and no
                    // navigation happens.
                    if (selectedReason.getValue() == null) {
                        viewModel.getSelectedCount().setValue(R.string.invalid_input);
                        return;
                    }
                    Map rejections;
                    // In search mode, the shared view model's existing product inputs go into the
                    // function handed to copyInputsWithReason, or an empty map when it holds none;
                    // otherwise a handler built from the view model is used.
                    if (viewModel.isFromSearch()) {
                        Map existing = (Map) sharedViewModel.getProductInputsLiveData().getValue();
                        Map previous = existing == null ? MapsKt.emptyMap() : existing;
                        rejections = RejectedProductReasonSelectionViewModel.Companion.copyInputsWithReason((Map) products.getValue(),
                                (kotlin.jvm.functions.Function1) new UiActionDispatcher(viewModel, 15, previous),
                                (RejectedReason) selectedReason.getValue());
                    } else {
                        rejections = RejectedProductReasonSelectionViewModel.Companion.copyInputsWithReason((Map) products.getValue(),
                                (kotlin.jvm.functions.Function1) new ProofPhotoActionHandler(7, viewModel),
                                (RejectedReason) selectedReason.getValue());
                    }
                    MutableLiveData rejectedProductsById = sharedViewModel.getRejectedProductInputs();
                    // re-key the rejections by product id
                    Map byId = new LinkedHashMap<>(MapsKt.mapCapacity(rejections.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) rejections.entrySet()) {
                        byId.put(((Product) entry.getKey()).getId(), entry.getValue());
                    }
                    // Publishes the id-keyed map to the shared view model before NavigateBack is
                    // emitted, so the result is already stored when navigation is requested.
                    rejectedProductsById.setValue(byId);
                    viewModel.events.setValue(new Consumable<>(RejectedProductReasonSelectionViewModel.Event.NavigateBack.INSTANCE));
                    return;
                }
                // With no view model the click does nothing.
                break;
            }
            case 1: {
                RejectedProductReasonSelectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Cancel only emits CloseDialog wrapped in Consumable; no inputs are changed.
                    viewModel.events.setValue(new Consumable<>(RejectedProductReasonSelectionViewModel.Event.CloseDialog.INSTANCE));
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSelectedCount()
        flag 1 (0x2L): viewModel.getSharedState()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
