/*
 * Wires the two concern cards to the ParcelReceiverSignatureViewModel. The cards get their click
 * listeners only on the full-refresh bit 0x2. Each click reaches _internalCallbackOnClick with a
 * source id, 1 for the express card and 2 for the no-concerns card, and reads mViewModel at click
 * time, so a view model set later takes effect without attaching the listeners again. The express
 * choice hides the signature and posts an error message value; the no-concerns choice shows the
 * signature. Both clicks are logged as user actions first.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.ParcelReceiverSignatureViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;

public class CustomerConcernBindingImpl extends CustomerConcernBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bound expressions are mapped to slots 3–5 of the 6-slot bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.concerns_description, 5);
        sViewsWithIds.put(R.id.guide_end, 4);
        sViewsWithIds.put(R.id.guide_start, 3);
    }
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public CustomerConcernBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CustomerConcernBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCardView) bindings[1]
            , (MaterialCardView) bindings[2]
            );
        TextView concernsDescription = (TextView) bindings[5];
        Guideline guideEnd = (Guideline) bindings[4];
        Guideline guideStart = (Guideline) bindings[3];
        this.expressCard.setTag(null);
        this.noConcernsCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Each listener carries its source id, which _internalCallbackOnClick uses to pick the
        // handler; both exist before invalidateAll schedules the pass that attaches them.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that attaches listeners; bit 0x1, set by setViewModel,
                // causes a pass that changes no view.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the id of the viewModel variable; any other id sets nothing and returns false.
        if (42 == variableId) {
            setViewModel((ParcelReceiverSignatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ParcelReceiverSignatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so every change is reported as not handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners depend on no data, so they are attached on a full refresh only and not
        // when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.expressCard.setOnClickListener(mCallback1);
            this.noConcernsCard.setOnClickListener(mCallback2);
        }
    }

    private void _internalCallbackOnClick1(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        ParcelReceiverSignatureViewModel viewModel = mViewModel;

        // When no view model has been set yet, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelReceiverSignatureViewModel", "onExpressCustomerConcernsClicked");
            // The signature is hidden, then a new Consumable wrapping TRUE is posted as the error
            // message; setValue needs the main thread, where click callbacks run.
            viewModel.getSignatureVisible().setValue(Boolean.FALSE);
            viewModel.getErrorMessage().setValue(new Consumable<>(Boolean.TRUE));
        }
    }
    private void _internalCallbackOnClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        ParcelReceiverSignatureViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelReceiverSignatureViewModel", "onNoCustomerConcernsClicked");
            // Only the signature visibility changes here; the error message value is left as it
            // was.
            viewModel.getSignatureVisible().setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Source ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }
}
