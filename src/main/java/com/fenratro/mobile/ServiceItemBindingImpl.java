/*
 * Binds one service row: a card whose inner layout includes a status chip and three label
 * bindings, plus an order-number text and an icon. Each of the three setters stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes those bits under
 * the lock and updates only the views whose inputs changed. Invalidation, the pending check, the
 * lifecycle owner and execution are each forwarded to the four child bindings, so the children
 * stay in step with this one.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ServiceItemBindingImpl extends ServiceItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in all. Slot 1, the inner ConstraintLayout, holds four included
        // layouts placed in slots 4 to 7: the status chip in slot 4 and the three labels in slots
        // 5 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"view_status_chip", "view_label", "view_label", "view_label"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.view_status_chip,
                R.layout.view_label, R.layout.view_label, R.layout.view_label});
        // Views found by id instead of by binding tag get slots 8 to 11, so mapBindings can place
        // them in the same array as the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_badge, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.first_row_bottom_barrier, 10);
        sViewsWithIds.put(R.id.service_metadata_list, 11);
    }

    @SuppressWarnings("deprecation")
    public ServiceItemBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
        // mapBindings walks root's view tree and fills a 12-element array by slot number. The
        // private constructor then casts each slot to the type that slot must hold.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ServiceItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (LabelBinding) bindings[7]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[11]
            , (LabelBinding) bindings[5]
            , (ViewStatusChipBinding) bindings[4]
            , (LabelBinding) bindings[6]
            );
        View divider = (View) bindings[9];
        Barrier firstRowBottomBarrier = (Barrier) bindings[10];
        LinearLayout serviceBadge = (LinearLayout) bindings[8];
        // Registering an included binding as contained routes that child's rebind requests through
        // this binding, so the parent and child bind in one pass.
        setContainedBinding(this.serviceLabel);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Clearing the tags removes the lookup markers that mapBindings used, so they do not
        // remain on the views afterwards.
        this.orderNumberView.setTag(null);
        this.iconView.setTag(null);
        setContainedBinding(this.serviceNameLabel);
        setContainedBinding(this.statusChip);
        setContainedBinding(this.taskIdLabel);
        // Storing this binding on the root lets DataBindingUtil.getBinding(root) return it later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings also writes the fixed label
        // captions.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. 0x80 on its own passes every mask in
                // executeBindings (0x80, 0x90, 0xa0, 0xc0), so every group of views is rewritten.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated after the parent's own flags, and then one rebind request
        // covers them all.
        statusChip.invalidateAll();
        serviceNameLabel.invalidateAll();
        taskIdLabel.invalidateAll();
        serviceLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any child has changes not yet bound. The checks stop
            // at the first dirty one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChip.hasPendingBindings()) {
            return true;
        }
        if (serviceNameLabel.hasPendingBindings()) {
            return true;
        }
        if (taskIdLabel.hasPendingBindings()) {
            return true;
        }
        if (serviceLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23, 33 and 31 match the ids each setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller knows the variable is not part of this layout; a value of
        // the wrong type makes the cast throw.
        if (23 == variableId) {
            setItem((TaskDetailListItem.ServiceItem) variable);
        }
        else if (33 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable TaskDetailListItem.ServiceItem Item) {
        // The field is written before the flag, so a pass that sees the bit also reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            // 0x10 only meets mask 0x90, which refreshes the three label values and the status
            // chip.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // 0x20 only meets mask 0xa0, which does nothing but toggle the icon.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // 0x40 only meets mask 0xc0, which rewrites the order-number text and its visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passed on so the children observe LiveData with the same owner as the parent.
        super.setLifecycleOwner(owner);
        statusChip.setLifecycleOwner(owner);
        serviceNameLabel.setLifecycleOwner(owner);
        taskIdLabel.setLifecycleOwner(owner);
        serviceLabel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the four child bindings. Any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeServiceLabel((LabelBinding) object, fieldId);
            case 1 :
                return onChangeServiceNameLabel((LabelBinding) object, fieldId);
            case 2 :
                return onChangeStatusChip((ViewStatusChipBinding) object, fieldId);
            case 3 :
                return onChangeTaskIdLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServiceLabel(LabelBinding binding, int fieldId) {
        // Only field id 0, a change to the whole child, sets a bit. The return of true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceNameLabel(LabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusChip(ViewStatusChipBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskIdLabel(LabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskDetailListItem.ServiceItem item = mItem;
        java.lang.Boolean visible = mVisible;
        java.lang.Integer count = mCount;
        java.lang.String orderNumberText = null;
        java.lang.String itemUiName = null;
        int itemUiPrimaryColor = 0;
        java.lang.String itemUiSecondaryText = null;
        java.lang.String itemUiPrimaryText = null;
        int itemUiPrimaryTextColor = 0;
        boolean visibleValue = false;
        boolean countIsNull = false;
        boolean hasCount = false;

        // Example: after only setItem, the flags are 0x10. 0x10 & 0x90 is nonzero, but 0x10 & 0xa0
        // and 0x10 & 0xc0 are zero, so only the views driven by the item are touched.
        if ((dirtyFlags & 0x90L) != 0) {
                // A null item leaves the strings null and both resource ids 0, and those values
                // are still pushed into the children below.
                if (item != null) {
                    itemUiName = item.getContactName();
                    itemUiPrimaryColor = item.getStatusColorRes();
                    itemUiSecondaryText = item.getName();
                    itemUiPrimaryText = item.getTaskId();
                    itemUiPrimaryTextColor = item.getStatusTextRes();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // safeUnbox turns a null Boolean into false.
                visibleValue = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // Both results are kept: countIsNull picks the number to format, and hasCount
                // drives the visibility.
                countIsNull = (count) == (null);
                hasCount = (count) != (null);
            if((dirtyFlags & 0xc0L) != 0) {
                if(countIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // a missing count is shown as order number 0
            int orderNumber = !countIsNull ? count.intValue() : 0;
            // Example: a count of 3 formats R.string.order_nr with 3. A null count still formats
            // text, even though hasCount is false.
            orderNumberText = this.orderNumberView.getResources().getString(R.string.order_nr, Integer.valueOf(orderNumber));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The captions depend on no variable, so they are written only on an invalidate-all
            // pass: at construction or after an explicit invalidateAll.
            this.serviceLabel.setLabel(getRoot().getResources().getString(R.string.contact));
            this.serviceNameLabel.setLabel(getRoot().getResources().getString(R.string.service_name));
            this.taskIdLabel.setLabel(getRoot().getResources().getString(R.string.task_id));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.serviceLabel.setValue(itemUiName);
            this.serviceNameLabel.setValue(itemUiSecondaryText);
            // These setters only stage values in the chip and the labels. Those bindings apply
            // them when they are executed at the end of this method.
            this.statusChip.setTextRes(itemUiPrimaryTextColor);
            this.statusChip.setColorRes(itemUiPrimaryColor);
            this.taskIdLabel.setValue(itemUiPrimaryText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The text is set even when the view is hidden, so it is already current if a later
            // count makes the view visible.
            ViewAdaptersKt.setVisible(this.orderNumberView, hasCount);
            TextViewBindingAdapter.setText(this.orderNumberView, orderNumberText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewAdaptersKt.setVisible(this.iconView, visibleValue);
        }
        // The children run after the parent has pushed new values into them, so they render this
        // pass's values in the same frame.
        executeBindingsOn(statusChip);
        executeBindingsOn(serviceNameLabel);
        executeBindingsOn(taskIdLabel);
        executeBindingsOn(serviceLabel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceLabel
        flag 1 (0x2L): serviceNameLabel
        flag 2 (0x4L): statusChip
        flag 3 (0x8L): taskIdLabel
        flag 4 (0x10L): item
        flag 5 (0x20L): visible
        flag 6 (0x40L): count
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): count != null
        flag 9 (0x200L): count == null
    flag mapping end*/
}
