/*
 * Binds a card whose inner layout includes the same label layout four times. The constructor
 * unpacks the inflated views into eight slots, hands the card and the four included bindings to
 * the base class, and ends with invalidateAll. That call sets bit 0x20 and invalidates each child.
 * On the next pass, executeBindings writes every caption from string resources when 0x20 is set,
 * then flushes the four children. All setters and the pass share one mDirtyFlags word, guarded by
 * synchronized(this).
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.sfs.details.SfsItemUiModel;

public class SFSItemBindingImpl extends SFSItemBinding {

    /**
     * Records that view slot 1 holds four includes of the label layout, whose bindings sit in
     * slots 2 to 5; the two guidelines with ids take slots 6 and 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"sfs_view_label_value_from_on_bind", "sfs_view_label_value_from_on_bind", "sfs_view_label_value_from_on_bind", "sfs_view_label_value_from_on_bind"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.sfs_view_label_value_from_on_bind,
                R.layout.sfs_view_label_value_from_on_bind,
                R.layout.sfs_view_label_value_from_on_bind,
                R.layout.sfs_view_label_value_from_on_bind});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parcel_item_guide_start, 6);
        sViewsWithIds.put(R.id.parcel_item_guide_end, 7);
    }

    public SFSItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and returns eight slots laid out by sIncludes and
        // sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SFSItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SfsLabelBinding) bindings[3]
            , (MaterialCardView) bindings[0]
            , (SfsLabelBinding) bindings[2]
            , (SfsLabelBinding) bindings[4]
            , (SfsLabelBinding) bindings[5]
            );
        Guideline guideEnd = (Guideline) bindings[7];
        Guideline guideStart = (Guideline) bindings[6];
        setContainedBinding(this.labelBarcode);
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.cardView.setTag(null);
        setContainedBinding(this.labelName);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.labelQuantity);
        setContainedBinding(this.labelStatus);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x20, so the first pass writes every caption.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        labelName.invalidateAll();
        labelBarcode.invalidateAll();
        labelQuantity.invalidateAll();
        labelStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or any of the four children still
            // has one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelName.hasPendingBindings()) {
            return true;
        }
        if (labelBarcode.hasPendingBindings()) {
            return true;
        }
        if (labelQuantity.hasPendingBindings()) {
            return true;
        }
        if (labelStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 39 is accepted; any other id returns false, and a value of the wrong
        // type under 39 fails at the cast.
        if (39 == variableId) {
            setUiModel((SfsItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(SfsItemUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change arriving while views update sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x20L) != 0) {
                this.labelBarcode.setLabelText(getRoot().getResources().getString(R.string.barcode));
                this.labelName.setLabelText(getRoot().getResources().getString(R.string.item_name));
                this.labelQuantity.setLabelText(getRoot().getResources().getString(R.string.quantity));
                this.labelStatus.setLabelText(getRoot().getResources().getString(R.string.sfs_status));
        }
        // Children flush after the captions are set, so each included layout shows its caption in
        // this same pass.
        executeBindingsOn(labelName);
        executeBindingsOn(labelBarcode);
        executeBindingsOn(labelQuantity);
        executeBindingsOn(labelStatus);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to bits 0x1 to 0x8; only field id 0 counts as a change, and
        // returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Every included binding gets the same owner, so whatever LiveData they observe follows
        // this card's lifecycle.
        super.setLifecycleOwner(owner);
        labelName.setLifecycleOwner(owner);
        labelBarcode.setLifecycleOwner(owner);
        labelQuantity.setLifecycleOwner(owner);
        labelStatus.setLifecycleOwner(owner);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
