/*
 * Shows a hub contact's formatted name and phone number in a list item. The public constructor
 * maps the layout's four views: the root at index 0, the name at 1, the detail at 2, and the icon
 * at 3 through sViewsWithIds. Two dirty bits are used: 0x1 is set by setHubContact and 0x2 by
 * invalidateAll. executeBindings runs when either is set, reformats both texts from the current
 * contact, then clears the bits.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.core.model.HubContact;

public class HubContactBindingImpl extends HubContactBinding {
    /**
     * Assigns the icon view index 3 in the mapped array; it is not otherwise bound.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 means the contact changed and 0x2 means a full refresh; both are handled identically
     * by the mask 3 check.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.icon, 3);
    }

    /**
     * 4 is the size of the mapped view array, matching indices 0 to 3 used below.
     */
    public HubContactBindingImpl(View root, DataBindingComponent bindable) {
        // Maps the layout's views once, then binds them below.
        this(root, bindable, ViewDataBinding.mapBindings(bindable, root, 4, null, sViewsWithIds));
    }

    private HubContactBindingImpl(View root, DataBindingComponent bindable, Object[] bindings) {
        // Index 1 is the name view and index 2 the detail view; swapping them would show the phone
        // number in the name slot.
        super(bindable, root, (TextView) bindings[1], (TextView) bindings[2]);
        // Immediately overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Guarantees the first pass writes both texts even if setHubContact is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 together with the mask 3 in executeBindings makes a full pass look the same as a
            // contact change.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes nothing, so there is never a field change to act on.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 is the contact variable; any other id is rejected with false.
        if (7 == variableId) {
            setHubContact((HubContact) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHubContact(@Nullable HubContact hubContact) {
        this.hubContact = hubContact;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so both bits are cleared in the same
            // pass.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String hubContactPhoneNumber;
        final String nameTextResourcesGetStringNameFormatHubContactFirstNameHubContactLastName;
        HubContact hubContact = this.hubContact;
        String hubContactFirstName = null;
        String d2 = null;
        String hubContactLastName = null;

        // Mask 3 covers both bits, so either a new contact or a full refresh rebuilds the texts.
        if ((dirtyFlags & 3) != 0) {


            // With a null contact all three values stay null and are still written, so the item
            // does not keep a previous contact's text.
            if (hubContact != null) {
                d2 = hubContact.getPhoneNumber();
                hubContactFirstName = hubContact.getFirstName();
                hubContactLastName = hubContact.getLastName();
            }


            // The name_format string resource receives first and last name as its two format
            // arguments.
            nameTextResourcesGetStringNameFormatHubContactFirstNameHubContactLastName = this.nameText.getResources().getString(R.string.name_format, hubContactFirstName, hubContactLastName);
            hubContactPhoneNumber = d2;
        } else {
            hubContactPhoneNumber = null;
            nameTextResourcesGetStringNameFormatHubContactFirstNameHubContactLastName = null;
        }
        // Both text views are always updated together from one snapshot of the contact.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextResourcesGetStringNameFormatHubContactFirstNameHubContactLastName);
            TextViewBindingAdapter.setText(this.detailText, hubContactPhoneNumber);
        }
    }
}
