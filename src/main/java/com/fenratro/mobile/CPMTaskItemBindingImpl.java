/*
 * Binds one TaskItem to a card of four included label views, filling them with fixed captions and
 * with the item's contact name, collect start and end times and parcel reference. Setters and
 * label change notices set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits, writes only what the bits call for, and
 * finally runs each label's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each act on this binding first and then on all four labels.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.collectionpointmanager.TaskItem;

public class CPMTaskItemBindingImpl extends CPMTaskItemBinding  {

    /**
     * Describes the four label layouts included inside the view in binding slot 1; their bindings
     * fill slots 2 to 5 of the nine-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the three guide views slots 6 to 8 so mapping can find them by id; nothing in this
     * class reads them afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[] {"view_label", "view_label", "view_label", "view_label"},
                new int[] {2, 3, 4, 5},
                new int[] {R.layout.view_label, R.layout.view_label,
                        R.layout.view_label, R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 6);
        sViewsWithIds.put(R.id.guide_end, 7);
        sViewsWithIds.put(R.id.guide_center, 8);
    }

    public CPMTaskItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root view into a nine-slot array: slot 0 is the card, slot 1 its
        // ConstraintLayout, slots 2 to 5 the included label bindings and slots 6 to 8 the guides.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CPMTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LabelBinding) bindings[3]
            , (LabelBinding) bindings[5]
            , (LabelBinding) bindings[4]
            , (MaterialCardView) bindings[0]
            , (LabelBinding) bindings[2]
            );
        // Links each included label binding to this one as its container, so a label's rebind
        // requests are passed up through the card's binding.
        setContainedBinding(this.firstLabel);
        setContainedBinding(this.secondLabel);
        setContainedBinding(this.thirdLabel);
        // Clears the tags that mapBindings used to locate these views.
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.fourthLabel);
        setRootTag(root);
        // Marks a full rebind, so the first pass writes the captions as well as the item values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 passes every check in executeBindings
                // and so covers all the other bits.
                mDirtyFlags = 0x20L;
        }
        // The labels are invalidated too, so their own bindings redo everything at the
        // executeBindingsOn calls that end the next pass.
        fourthLabel.invalidateAll();
        firstLabel.invalidateAll();
        thirdLabel.invalidateAll();
        secondLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding has any bit set; otherwise each label is asked
            // in turn, and the first one with pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fourthLabel.hasPendingBindings()) {
            return true;
        }
        if (firstLabel.hasPendingBindings()) {
            return true;
        }
        if (thirdLabel.hasPendingBindings()) {
            return true;
        }
        if (secondLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 is the only variable this layout takes; any other id returns false and changes
        // nothing.
        if (23 == variableId) {
            setTaskItem((TaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTaskItem(TaskItem TaskItem) {
        this.taskItem = TaskItem;
        synchronized(this) {
            // Bit 0x10 alone makes the next pass copy the item's four strings again but skip the
            // captions, because 0x10 & 0x20 is zero.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the four observed label bindings, and each handler sets its
        // own bit from 0x1 to 0x8; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLabel((LabelBinding) object, fieldId);
            case 1 :
                return onChangeSecondLabel((LabelBinding) object, fieldId);
            case 2 :
                return onChangeFourthLabel((LabelBinding) object, fieldId);
            case 3 :
                return onChangeThirdLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstLabel(LabelBinding FirstLabel, int fieldId) {
        // Only a whole-object notice (BR._all) sets the bit and returns true; a notice for a
        // single field id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLabel(LabelBinding SecondLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthLabel(LabelBinding FourthLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdLabel(LabelBinding ThirdLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        fourthLabel.setLifecycleOwner(owner);
        firstLabel.setLifecycleOwner(owner);
        thirdLabel.setLifecycleOwner(owner);
        secondLabel.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskItem taskItem = this.taskItem;
        String taskItemCollectEndTime = null;
        String taskItemParcelReference = null;
        String taskItemContactName = null;
        String taskItemCollectStartTime = null;

        // 0x30 is taskItem (0x10) or full rebind (0x20); with a null item all four strings stay
        // null, and those nulls are handed to the labels below.
        if ((dirtyFlags & 0x30L) != 0) {
                if (taskItem != null) {
                    // read taskItem.collectEndTime
                    taskItemCollectEndTime = taskItem.getCollectEndTime();
                    // read taskItem.parcelReference
                    taskItemParcelReference = taskItem.getParcelReference();
                    // read taskItem.contactName
                    taskItemContactName = taskItem.getContactName();
                    // read taskItem.collectStartTime
                    taskItemCollectStartTime = taskItem.getCollectStartTime();
                }
        }
        // Captions are read from string resources only on a full rebind, because they never depend
        // on the item.
        if ((dirtyFlags & 0x20L) != 0) {
                firstLabel.setLabel(getRoot().getResources().getString(R.string.client));
                secondLabel.setLabel(getRoot().getResources().getString(R.string.collect_end));
                thirdLabel.setLabel(getRoot().getResources().getString(R.string.collect_start));
                fourthLabel.setLabel(getRoot().getResources().getString(R.string.task_id));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            firstLabel.setValue(taskItemContactName);
            secondLabel.setValue(taskItemCollectEndTime);
            thirdLabel.setValue(taskItemCollectStartTime);
            fourthLabel.setValue(taskItemParcelReference);
        }
        // Runs each label's pending bindings now, so the values just set reach their views in the
        // same pass.
        executeBindingsOn(fourthLabel);
        executeBindingsOn(firstLabel);
        executeBindingsOn(thirdLabel);
        executeBindingsOn(secondLabel);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-3 (0x1L-0x8L): included label bindings
        flag 4 (0x10L): taskItem
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
