/*
 * Binds a dispatched-parcel row to a DispatchedParcelItemUiModel. The root ConstraintLayout (slot
 * 0) holds the title and reference texts (slots 1 and 2) and three view_label includes (slots 3 to
 * 5), which become the round, date and driver LabelBinding children. setItem sets dirty bit 0x8
 * and invalidateAll sets bit 0x10. executeBindings takes and clears the flags and reads the item
 * once. It then writes the captions on full refresh, writes the values, and finally runs the child
 * bindings.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.dispatcher.dispatchedparcels.DispatchedParcelItemUiModel;

@SuppressWarnings("unchecked")
public class DispatchedParcelItemBindingImpl extends DispatchedParcelItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All three includes sit directly in the root at slot 0. From the constructor's casts,
        // slot 3 is roundLabel, slot 4 is dateLabel and slot 5 is driverLabel.
        sIncludes.setIncludes(0, 
            new String[] {"view_label", "view_label", "view_label"},
            new int[] {3, 4, 5},
            new int[] {R.layout.view_label,
                R.layout.view_label,
                R.layout.view_label});
    }

    public DispatchedParcelItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // No views are mapped by id alone, so null replaces the id map; the tree fills six slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private DispatchedParcelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LabelBinding) bindings[4]
            , (LabelBinding) bindings[5]
            , (TextView) bindings[2]
            , (LabelBinding) bindings[3]
            , (TextView) bindings[1]
            );
        // The labels are registered as children, so they are tied to this binding's rebinds and
        // lifecycle owner.
        setContainedBinding(this.dateLabel);
        setContainedBinding(this.driverLabel);
        this.referenceText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.roundLabel);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The pending bits are replaced with 0x10, which every mask in executeBindings
                // includes. The children have their own flags and are invalidated one by one.
                mDirtyFlags = 0x10L;
        }
        roundLabel.invalidateAll();
        dateLabel.invalidateAll();
        driverLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (roundLabel.hasPendingBindings()) {
            return true;
        }
        if (dateLabel.hasPendingBindings()) {
            return true;
        }
        if (driverLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is handled. Any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (23 == variableId) {
            setItem((DispatchedParcelItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(DispatchedParcelItemUiModel Item) {
        // A null item is accepted. On the next pass every text and label value is then set to
        // null.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        roundLabel.setLifecycleOwner(lifecycleOwner);
        dateLabel.setLifecycleOwner(lifecycleOwner);
        driverLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is roundLabel, 1 is dateLabel and 2 is driverLabel. Each one sets a bit
        // only for a whole-object change (BR._all).
        switch (localFieldId) {
            case 0 :
                return onChangeRoundLabel((LabelBinding) object, fieldId);
            case 1 :
                return onChangeDateLabel((LabelBinding) object, fieldId);
            case 2 :
                return onChangeDriverLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoundLabel(LabelBinding RoundLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateLabel(LabelBinding DateLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDriverLabel(LabelBinding DriverLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setItem call made during the pass
        // schedules a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDeliveryWindow = null;
        DispatchedParcelItemUiModel item = mItem;
        String itemTitle = null;
        String itemDriverName = null;
        String itemParcelLabel = null;
        String itemReference = null;

        // 0x18 is 0x8 (setItem) or 0x10 (invalidateAll). Example: setItem alone gives 0x8, so the
        // item is read and the values are written, but the captions block (0x8 & 0x10 = 0) is
        // skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            if(item != null) {
                // read item.deliveryWindow
                itemDeliveryWindow = item.getDeliveryWindow();
                // read item.title
                itemTitle = item.getTitle();
                // read item.driverName
                itemDriverName = item.getDriverName();
                // read item.parcelLabel
                itemParcelLabel = item.getParcelLabel();
                // read item.reference
                itemReference = item.getReference();
            }
        }
        // The captions come from fixed string resources, so they are set only on full refresh,
        // such as right after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.dateLabel.setLabel(getRoot().getResources().getString(R.string.date));
            this.driverLabel.setLabel(getRoot().getResources().getString(R.string.driver));
            this.roundLabel.setLabel(getRoot().getResources().getString(R.string.round));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // dateLabel shows getDeliveryWindow(), driverLabel shows getDriverName() and
            // roundLabel shows getParcelLabel().
            this.dateLabel.setValue(itemDeliveryWindow);
            this.driverLabel.setValue(itemDriverName);
            TextViewBindingAdapter.setText(this.referenceText, itemReference);
            this.roundLabel.setValue(itemParcelLabel);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        // The children run after their caption and value are set, so the new text shows in this
        // same pass.
        executeBindingsOn(this.roundLabel);
        executeBindingsOn(this.dateLabel);
        executeBindingsOn(this.driverLabel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
