/*
 * Binds a DeliveryDetailsUiModel and two counts into the delivery details panel. Each setter
 * stores its value, ORs its own bit into mDirtyFlags and requests a rebind; an included label that
 * reports a whole-object change sets one of the low four bits. executeBindings takes and clears
 * the bits and updates only what they call for. A full invalidate reapplies the fixed icons,
 * captions and fractions. A change to the details updates the label values and the badge, and a
 * change to either count reformats the out-of text. The pass ends by flushing the four included
 * labels.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;

public class ReceiveRoundDeliveryDetailsBindingImpl extends ReceiveRoundDeliveryDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding indices: the root at index 0 holds four view_label includes at indices 3
        // to 6, and the divider at index 7 is found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_label", "view_label", "view_label", "view_label"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.view_label, R.layout.view_label,
                R.layout.view_label, R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delivery_divider, 7);
    }

    public ReceiveRoundDeliveryDetailsBindingImpl(DataBindingComponent component, View view, LabelBinding addressLabel,
            LabelBinding addressNoteLabel, LabelBinding clientLabel, LabelBinding contactLabel, TextView badgeView,
            TextView outOfScannedText) {
        super(component, view, addressLabel, addressNoteLabel, clientLabel, contactLabel, badgeView, outOfScannedText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x80 alone refreshes everything, because every test in executeBindings
                // includes 0x80: 0x90 for the details and 0xe0 for the counts.
                mDirtyFlags = 0x80L;
        }
        // Included labels are invalidated as well, so their views are redrawn when they are
        // flushed at the end of the pass.
        clientLabel.invalidateAll();
        contactLabel.invalidateAll();
        addressLabel.invalidateAll();
        addressNoteLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if any of its own bits is set, or otherwise if any included
            // label still has its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clientLabel.hasPendingBindings()) {
            return true;
        }
        if (contactLabel.hasPendingBindings()) {
            return true;
        }
        if (addressLabel.hasPendingBindings()) {
            return true;
        }
        if (addressNoteLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Three variable ids are accepted, and each is routed to its typed setter; any other
            // id returns false. A value of the wrong type throws ClassCastException from the cast.
            if (23 == variableId) {
                setDeliveryDetails((ReceiveTaskViewModel.DeliveryDetailsUiModel) variable);
            }
            else if (38 == variableId) {
                setTotalCount((Integer) variable);
            }
            else if (27 == variableId) {
                setScannedCount((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setDeliveryDetails(ReceiveTaskViewModel.DeliveryDetailsUiModel DeliveryDetails) {
        // The value is stored before its bit is set, so the pass that sees 0x10 reads it. Null
        // details make the next pass push null label values and a 0 title to the badge.
        this.mDeliveryDetails = DeliveryDetails;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setTotalCount(Integer TotalCount) {
        // Each count has its own bit (0x20 for the total, 0x40 for the scanned count), but both
        // lead to the same reformat of the out-of text.
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setScannedCount(Integer ScannedCount) {
        this.mScannedCount = ScannedCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clientLabel.setLifecycleOwner(lifecycleOwner);
        contactLabel.setLifecycleOwner(lifecycleOwner);
        addressLabel.setLifecycleOwner(lifecycleOwner);
        addressNoteLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 each belong to one included label; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedContactTitle((LabelBinding) object, fieldId);
            case 1 :
                return onChangeIncludedClientTitle((LabelBinding) object, fieldId);
            case 2 :
                return onChangeIncludedAddressUnderstoodTitle((LabelBinding) object, fieldId);
            case 3 :
                return onChangeIncludedAddressProvidedTitle((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedContactTitle(LabelBinding IncludedContactTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedClientTitle(LabelBinding IncludedClientTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedAddressUnderstoodTitle(LabelBinding IncludedAddressUnderstoodTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedAddressProvidedTitle(LabelBinding IncludedAddressProvidedTitle, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by a setter during this pass
            // are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is an int, not text. It stays 0 when deliveryDetails is null, and that 0 is
        // still passed to setTextRes.
        int deliveryDetailsTitle = 0;
        java.lang.String deliveryDetailsAddressProvided = null;
        java.lang.String deliveryDetailsContact = null;
        java.lang.Integer scannedCount = mScannedCount;
        ReceiveTaskViewModel.DeliveryDetailsUiModel deliveryDetails = mDeliveryDetails;
        java.lang.Integer totalCount = mTotalCount;
        java.lang.String deliveryDetailsAddressUnderstood = null;
        java.lang.String deliveryDetailsClient = null;

        // 0x90 is 0x10 (details set) or 0x80 (full invalidate), so the details are re-read in both
        // cases.
        if ((dirtyFlags & 0x90L) != 0) {
                if (deliveryDetails != null) {
                    // read deliveryDetails.title
                    deliveryDetailsTitle = deliveryDetails.getTitle();
                    // read deliveryDetails.contact
                    deliveryDetailsContact = deliveryDetails.getContact();
                    // read deliveryDetails.addressUnderstood
                    deliveryDetailsAddressUnderstood = deliveryDetails.getAddressUnderstood();
                    // read deliveryDetails.addressProvided
                    deliveryDetailsAddressProvided = deliveryDetails.getAddressProvided();
                    // read deliveryDetails.client
                    deliveryDetailsClient = deliveryDetails.getClient();
                }
        }
        java.lang.String outOfScannedStringFormatScannedCountTotalCount = null;
        // 0xe0 covers the total (0x20), the scanned count (0x40) and a full invalidate (0x80). For
        // example, setting only the scanned count gives 0x40, which formats new text using
        // whatever total is current.
        if ((dirtyFlags & 0xe0L) != 0) {
            // Both counts are passed as format arguments to out_of_scanned, scanned count first
            // and then total; a count that was never set is passed as null.
            outOfScannedStringFormatScannedCountTotalCount = this.outOfScannedText.getResources().getString(R.string.out_of_scanned, scannedCount, totalCount);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Icons, captions and fractions come from resources and are reapplied only on a
                // full invalidate. Only the address and client labels get an icon.
                this.addressLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_pin_24dp));
                this.addressLabel.setLabel(getRoot().getResources().getString(R.string.address_provided));
                this.addressLabel.setFraction(getRoot().getResources().getDimension(R.dimen.placeholder_action_margin));
                this.addressNoteLabel.setLabel(getRoot().getResources().getString(R.string.address_understood));
                this.addressNoteLabel.setFraction(getRoot().getResources().getDimension(R.dimen.placeholder_action_margin));
                this.clientLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_24dp));
                this.clientLabel.setLabel(getRoot().getResources().getString(R.string.client));
                this.clientLabel.setFraction(getRoot().getResources().getDimension(R.dimen.placeholder_action_margin));
                this.contactLabel.setLabel(getRoot().getResources().getString(R.string.contact));
                this.contactLabel.setFraction(getRoot().getResources().getDimension(R.dimen.placeholder_action_margin));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.addressLabel.setValue(deliveryDetailsAddressProvided);
            this.addressNoteLabel.setValue(deliveryDetailsAddressUnderstood);
            this.clientLabel.setValue(deliveryDetailsClient);
            this.contactLabel.setValue(deliveryDetailsContact);
            // The badge gets its text from the int title through TextViewAdaptersKt.setTextRes,
            // not as a plain string.
            TextViewAdaptersKt.setTextRes(this.badgeView, deliveryDetailsTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.outOfScannedText, outOfScannedStringFormatScannedCountTotalCount);
        }
        // Included labels are flushed last, so the captions and values set above are drawn in this
        // pass.
        executeBindingsOn(clientLabel);
        executeBindingsOn(contactLabel);
        executeBindingsOn(addressLabel);
        executeBindingsOn(addressNoteLabel);
    }
    // dirty flags: 0x1-0x8 included labels, 0x10 deliveryDetails, 0x20 totalCount, 0x40 scannedCount, 0x80 constant labels
    public long mDirtyFlags;
}
