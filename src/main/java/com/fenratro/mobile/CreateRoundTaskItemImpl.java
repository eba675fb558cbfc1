/*
 * Binds one CreateRoundTaskItemUiModel to a task row that has two included label layouts (title
 * and subtitle), an edit icon, a status icon and a linear progress indicator. Bits in mDirtyFlags
 * record what changed: 0x1 and 0x2 for the title and subtitle child bindings, 0x4 for a new item
 * and 0x8 for a full refresh. setItem and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, reads the item once, writes the
 * views and child labels, and then runs the children's own pending bindings.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundTaskItemUiModel;
import com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import kotlin.text.StringsKt;

public class CreateRoundTaskItemImpl extends CreateRoundTaskItem {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes view_label twice, bound at slots 5 and 4 of the 11-slot
        // bindings array; the constructor casts slot 4 as the title label and slot 5 as the
        // subtitle label.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_label", "view_label"},
            new int[] {4, 5},
            new int[] {R.layout.view_label,
                R.layout.view_label});
        // Views that have ids but no bound expressions are mapped to slots 6–10 so mapBindings can
        // place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_keyline, 6);
        sViewsWithIds.put(R.id.end_keyline, 7);
        sViewsWithIds.put(R.id.actions_barrier, 8);
        sViewsWithIds.put(R.id.header_bottom_barrier, 9);
        sViewsWithIds.put(R.id.scanned_counter_status_label, 10);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public CreateRoundTaskItemImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills 11 slots using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CreateRoundTaskItemImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LabelBinding) bindings[5]
            , (ImageView) bindings[1]
            , (LinearProgressIndicator) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[10]
            , (LabelBinding) bindings[4]
            );
        // The keylines and barriers are held only as locals; nothing else here reads them.
        Barrier actionsBarrier = (Barrier) bindings[8];
        Guideline endKeyline = (Guideline) bindings[7];
        Barrier headerBottomBarrier = (Barrier) bindings[9];
        Guideline startKeyline = (Guideline) bindings[6];
        // Makes this binding the container of the included title label binding, so that binding's
        // rebind requests go through this one.
        setContainedBinding(this.titleLabel);
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressIndicator.setTag(null);
        this.statusIcon.setTag(null);
        setContainedBinding(this.subtitleLabel);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view, including the
        // static captions.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigning rather than OR-ing drops bits 0x1–0x4; 0x8 alone is enough, because
        // executeBindings tests 0xc for item values and 0x8 for the captions.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        // The child label bindings are invalidated as well, so their own views are rebuilt on the
        // next pass.
        subtitleLabel.invalidateAll();
        titleLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; the children are checked only after the lock is
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subtitleLabel.hasPendingBindings()) {
            return true;
        }
        if (titleLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the item variable; any other id sets nothing and returns false.
        if (17 == variableId) {
            setItem((CreateRoundTaskItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable CreateRoundTaskItemUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 marks the item as changed; executeBindings picks it up through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title label and 1 the subtitle label, matching dirty bits 0x1 and
        // 0x2; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLabel((LabelBinding) object, fieldId);
            case 1 :
                return onChangeSubtitleLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLabel(LabelBinding TitleLabel, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; other field ids are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleLabel(LabelBinding SubtitleLabel, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copying and zeroing under the lock means bits set during this pass stay for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateRoundTaskItemUiModel item = this.mItem;
        int itemParcelCount = 0;
        boolean itemStatusIconVisible = false;
        String itemParcelContactName = null;
        int itemScannedCount = 0;
        String itemParcelTaskId = null;
        String itemPrimaryColor = null;
        boolean itemIconVisible = false;

        // Mask 0xc is the item bit 0x4 or the full bit 0x8; after invalidateAll the flags are 0x8,
        // and 0x8 & 0xc is 0x8, so the item is read. With a null item the defaults stay: null
        // strings, zero counts and false visibility.
        if ((dirtyFlags & 0xcL) != 0) {

                if (item != null) {
                    itemIconVisible = item.isInEditMode();
                    // Starts empty so the title shows an empty string when neither the contact
                    // name nor the person value can be used.
                    itemParcelContactName = "";
                    Parcel itemParcel = item.getParcel();
                    // getParcel() and getContact() are dereferenced without null checks, so a
                    // non-null item must carry a parcel with a contact. A name of only whitespace
                    // counts as blank, so "  " falls through to the person value.
                    String contactName = itemParcel.getContact().getName();
                    // Prefer the contact name, else the fallback name
                    if (contactName != null && !StringsKt.isBlank(contactName)) {
                        itemParcelContactName = contactName;
                    } else if (itemParcel.getContact().getPerson() != null) {
                        itemParcelContactName = itemParcel.getContact().getPerson();
                    }
                    itemPrimaryColor = item.getPrimaryColor();
                    // The total becomes the indicator's maximum and the confirmed count its
                    // progress; 3 confirmed of 10 fills three tenths of the bar.
                    itemParcelCount = item.getTotal();
                    // statusIconVisible is read as a field, not through a getter.
                    itemStatusIconVisible = item.statusIconVisible;
                    itemParcelTaskId = item.getParcel().getTaskId();
                    itemScannedCount = item.getConfirmed();
                }
        }
        // The captions come from string resources and never depend on the item, so they are
        // written only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleLabel.setLabel(getRoot().getResources().getString(R.string.contact));
            this.subtitleLabel.setLabel(getRoot().getResources().getString(R.string.task));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLabel.setValue(itemParcelContactName);
                ViewAdaptersKt.setVisible(this.icon, itemIconVisible);
                PrimaryColorAdaptersKt.applyLinearIndicatorColor(this.progressIndicator, itemPrimaryColor);
                // The maximum is set before the progress, so the new count is measured against the
                // new total.
                this.progressIndicator.setMax(itemParcelCount);
                BindingAdaptersKt.setIndicatorProgress(this.progressIndicator, itemScannedCount);
                ViewAdaptersKt.setVisible(this.statusIcon, itemStatusIconVisible);
            this.subtitleLabel.setValue(itemParcelTaskId);
        }
        // The children run their own pending bindings only after this pass has given them their
        // label and value.
        executeBindingsOn(subtitleLabel);
        executeBindingsOn(titleLabel);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both child label bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        subtitleLabel.setLifecycleOwner(lifecycleOwner);
        titleLabel.setLifecycleOwner(lifecycleOwner);
    }
}
