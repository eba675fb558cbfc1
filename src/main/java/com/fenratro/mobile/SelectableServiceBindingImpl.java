/*
 * Binds one selectable service to a card with a check box and two included label bindings. The
 * constructor maps the inflated views into a six-slot array, passes them to the base class and
 * invalidates everything, so the first pass writes both the service values and the fixed captions.
 * setItem sets bit 0x4. executeBindings swaps the dirty bits out under the lock, reads the service
 * name, type, selection and color, and shows "-" when the type is null.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenratro.core.model.Service;
import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class SelectableServiceBindingImpl extends SelectableServiceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x8
     * before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Uses six slots: the card at 0, the inner ConstraintLayout at 1 that holds two view_label
        // includes at 3 and 4, the check box at 2, and the badge at 5, which is found by id.
        ViewDataBinding.IncludedLayouts _holder = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = _holder;
        _holder.setIncludes(1,
            new String[] {"view_label", "view_label"},
            new int[] {3, 4},
            new int[] {R.layout.view_label, R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_badge, 5);
    }

    public SelectableServiceBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills a six-entry array, which the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectableServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCardView) bindings[0]
            , (MaterialCheckBox) bindings[2]
            , (LabelBinding) bindings[3]
            , (LabelBinding) bindings[4]
            );
        // The tags used to locate these views while mapping are cleared once the views are
        // captured.
        this.card.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.checkBox.setTag(null);
        // Registers the included bindings as children of this binding.
        setContainedBinding(this.titleLabel);
        setContainedBinding(this.subtitleLabel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleLabel.invalidateAll();
        subtitleLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLabel.hasPendingBindings()) {
            return true;
        }
        if (subtitleLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted, the same id that setItem announces; any other id
        // returns false.
        if (30 == variableId) {
            setItem((ChecklistItemUiModel.SelectableServiceUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(ChecklistItemUiModel.SelectableServiceUiModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleLabel (bit 0x1) and local field 1 is subtitleLabel (bit 0x2); only
        // fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleLabel.setLifecycleOwner(owner);
        subtitleLabel.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChecklistItemUiModel.SelectableServiceUiModel item = mItem;
        java.lang.String itemServiceName = null;
        java.lang.String subtitleLabelValue = null;
        java.lang.String itemServiceType = null;
        Service itemService = null;
        java.lang.String itemPrimaryColor = null;
        boolean isTypeIsNull = false;
        boolean itemSelected = false;

        // Mask 0xc joins the item bit 0x4 and the invalidateAll bit 0x8, so either one rereads the
        // item. A null item or service leaves the name and color null and the selection false, and
        // the subtitle then becomes "-".
        if ((dirtyFlags & 0xcL) != 0) {



                if (item != null) {
                    // read item.service
                    itemService = item.getService();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.primaryColor
                    itemPrimaryColor = item.getPrimaryColor();
                }


                if (itemService != null) {
                    // read item.service.type
                    itemServiceType = itemService.getType();
                    // read item.service.name
                    itemServiceName = itemService.getName();
                }


                // read item.service.type == null
                isTypeIsNull = (itemServiceType) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(isTypeIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read item.service.type == null ? "-" : item.service.type
                subtitleLabelValue = ((isTypeIsNull) ? ("-") : (itemServiceType));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            PrimaryColorAdaptersKt.applyButtonTint(this.checkBox, itemPrimaryColor);
            this.checkBox.setChecked(itemSelected);
            this.titleLabel.setValue(itemServiceName);
            this.subtitleLabel.setValue(subtitleLabelValue);
        }
        // Captions depend on nothing but resources, so they are written only when invalidateAll
        // has set 0x8, not after setItem alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleLabel.setLabel(getRoot().getResources().getString(R.string.service_name));
            this.subtitleLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        // Flushes the included label bindings so the values just set reach their views in this
        // pass.
        executeBindingsOn(titleLabel);
        executeBindingsOn(subtitleLabel);
    }
    /* flag mapping
        flag 0 (0x1L): titleLabel
        flag 1 (0x2L): subtitleLabel
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flag 4 (0x10L): item.getService().type
        flag 5 (0x20L): item.getService().type == null
    flag mapping end*/
}
