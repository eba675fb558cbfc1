/*
 * Binds one round entry of a list to its card. A RoundItem supplies the round number, code, date,
 * action text, colour and route details, which are written into the buttons, text views and image.
 * Three included LabelBinding rows show the address, total distance and total time. setItem,
 * invalidateAll and the label change callbacks only set bits in mDirtyFlags. executeBindings later
 * reads and clears those bits, refreshes the matching views, and then runs each label's own
 * bindings.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.driver.mission.RoundItem;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class RoundItemBindingImpl extends RoundItemBinding {

    /**
     * Twenty-one bound views in all. The container at index 1 holds three view_label includes at
     * indices 9, 10 and 11, and sViewsWithIds maps the views found only by id to indices 12 to 20.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1, 0x2 and 0x4 for labelThree, labelOne and labelTwo, 0x8 for the
     * item, and 0x10 for a full rebind. Every read and write happens under the instance lock.
     */
    public long mDirtyFlags;

    /**
     * Local field ids that onFieldChange receives, one per included label. These ids decide which
     * dirty bit each label sets: 0 maps to 0x1, 1 to 0x2 and 2 to 0x4.
     */
    private static final int LOCAL_FIELD_LABEL_THREE = 0;
    private static final int LOCAL_FIELD_LABEL_ONE = 1;
    private static final int LOCAL_FIELD_LABEL_TWO = 2;

    static {
        sIncludes.setIncludes(1, new String[]{"view_label", "view_label", "view_label"}, new int[]{9, 10, 11}, new int[]{R.layout.view_label, R.layout.view_label, R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 12);
        sViewsWithIds.put(R.id.guide_end, 13);
        sViewsWithIds.put(R.id.header_center, 14);
        sViewsWithIds.put(R.id.round_label, 15);
        sViewsWithIds.put(R.id.round_tasks_count_label, 16);
        sViewsWithIds.put(R.id.round_date_label, 17);
        sViewsWithIds.put(R.id.barrier_above_divider, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.content_barrier, 20);
    }

    public RoundItemBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton button,
            LabelBinding labelOne, FloatingActionButton roundFab, MaterialCardView card,
            ExtendedFloatingActionButton extendedFab, TextView dateView, LabelBinding labelTwo, ImageView roundImage,
            TextView roundCodeView, TextView roundNumberView, LabelBinding labelThree) {
        super(bindingComponent, root, button, labelOne, roundFab, card, extendedFab, dateView, labelTwo, roundImage,
                roundCodeView, roundNumberView, labelThree);
    }

    /**
     * Assigns 0x10 instead of ORing it in, because that bit alone makes executeBindings rebuild
     * everything. It lies inside the item mask 0x18 and also triggers the one-time label icons and
     * captions. The included labels are invalidated as well so they redraw in the same pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        labelOne.invalidateAll();
        labelThree.invalidateAll();
        labelTwo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when any of the three included
     * labels still has unapplied changes. The labels are asked only after the lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelOne.hasPendingBindings()) {
            return true;
        }
        if (labelThree.hasPendingBindings()) {
            return true;
        }
        if (labelTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 39 is accepted and forwarded to setItem. Any other id leaves the binding unchanged
     * and returns false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            setItem((RoundItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item before marking bit 0x8, so the next executeBindings reads the new value. It
     * then notifies property 39 and schedules a rebind rather than binding at once.
     */
    @Override
    public final void setItem(RoundItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each included label, so their bindings follow the same lifecycle as
     * this card.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        labelOne.setLifecycleOwner(lifecycleOwner);
        labelThree.setLifecycleOwner(lifecycleOwner);
        labelTwo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an included label to the helper for its local field id. Unknown ids
     * return false, meaning no rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LOCAL_FIELD_LABEL_THREE:
                return onChangeLabelThree((LabelBinding) object, fieldId);
            case LOCAL_FIELD_LABEL_ONE:
                return onChangeLabelOne((LabelBinding) object, fieldId);
            case LOCAL_FIELD_LABEL_TWO:
                return onChangeLabelTwo((LabelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A change reported with field id 0 sets bit 0x1 and returns true to request a rebind; other
     * field ids are ignored. The two helpers below do the same for bits 0x2 and 0x4.
     */
    private boolean onChangeLabelThree(LabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelOne(LabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelTwo(LabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock. Changes that arrive while the views are being
     * updated then set fresh bits and schedule another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoundItem item = this.mItem;
        // Mask 0x18 combines the item bit and the full-rebind bit, so item values are recomputed
        // after either setItem or invalidateAll.
        long itemDirty = dirtyFlags & 0x18L;
        float fabMarginStart = 0.0F;
        boolean menuVisible = false;
        String roundTime;
        String roundNumberText;
        int roundFabVisibility;
        boolean displayRouteInfo;
        int actionTextRes;
        String totalDistance;
        String totalTime;
        String date;
        String roundCode;
        boolean displayTotalTime;
        String locationName;
        String primaryColor;
        if (itemDirty != 0) {
            int roundNumber;
            boolean isRound;
            boolean isMenuVisible;
            // A null item yields neutral values: round number 0, every flag false and every string
            // null. The card then shows "0", hides the FAB, the menu button and the optional rows,
            // and clears its texts.
            if (item != null) {
                roundNumber = item.getRoundNumber();
                roundCode = item.getRoundCode();
                locationName = item.getLocationName();
                displayRouteInfo = item.isDisplayRouteInfo();
                primaryColor = item.getPrimaryColor();
                actionTextRes = item.getActionTextRes();
                totalDistance = item.getTotalDistance();
                isRound = item.isRound();
                totalTime = item.getTotalTime();
                date = item.getDate();
                displayTotalTime = item.isDisplayTotalTime();
                isMenuVisible = item.isMenuVisible();
                roundTime = item.getRoundTime();
            } else {
                isMenuVisible = false;
                roundNumber = 0;
                displayRouteInfo = false;
                actionTextRes = 0;
                isRound = false;
                displayTotalTime = false;
                roundTime = null;
                roundCode = null;
                locationName = null;
                primaryColor = null;
                totalDistance = null;
                totalTime = null;
                date = null;
            }
            if (itemDirty != 0) {
                dirtyFlags |= isRound ? 0x40L : 0x20L;
            }
            // For example, round number 7 becomes the text "7", and a null item gives "0".
            roundNumberText = String.valueOf(roundNumber);
            // GONE rather than INVISIBLE, so a non-round entry reserves no space for the FAB.
            roundFabVisibility = isRound ? View.VISIBLE : View.GONE;
            if (isMenuVisible) {
                menuVisible = true;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= menuVisible ? 0x100L : 0x80L;
            }
            // The extended button is shifted by one keyline when the menu button is shown
            if (menuVisible) {
                // getDimension returns the keyline in pixels as a float; while the menu is hidden
                // the start margin stays 0.
                fabMarginStart = extendedFab.getResources().getDimension(R.dimen.first_keyline);
            }
            menuVisible = isMenuVisible;
        } else {
            // When neither item bit is set, these defaults are never written to views, because
            // every view block below is guarded by the same bits.
            actionTextRes = 0;
            roundFabVisibility = 0;
            displayRouteInfo = false;
            displayTotalTime = false;
            roundTime = null;
            roundNumberText = null;
            locationName = null;
            primaryColor = null;
            totalDistance = null;
            roundCode = null;
            totalTime = null;
            date = null;
        }
        // All item-driven views are written in one block, so a single item change refreshes the
        // whole card. labelTwo and the image share displayRouteInfo, and labelThree follows
        // displayTotalTime.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdaptersKt.setVisible(this.button, menuVisible);
            this.labelOne.setValue(locationName);
            this.roundFab.setVisibility(roundFabVisibility);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.extendedFab, primaryColor);
            TextViewAdaptersKt.setTextRes(this.extendedFab, actionTextRes);
            ViewAdaptersKt.setMargins(this.extendedFab, fabMarginStart, null, null, null);
            TextViewBindingAdapter.setText(this.dateView, date);
            ViewAdaptersKt.setVisible(this.labelTwo.getRoot(), displayRouteInfo);
            this.labelTwo.setValue(totalDistance);
            ImageViewAdaptersKt.loadUrl(this.roundImage, roundTime);
            ViewAdaptersKt.setVisible(this.roundImage, displayRouteInfo);
            TextViewBindingAdapter.setText(this.roundCodeView, roundCode);
            TextViewBindingAdapter.setText(this.roundNumberView, roundNumberText);
            ViewAdaptersKt.setVisible(this.labelThree.getRoot(), displayTotalTime);
            this.labelThree.setValue(totalTime);
        }
        // The label icons, captions and fractions depend on no data. They are therefore set only
        // on a full rebind (bit 0x10), not on every item change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.labelOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_pin_24dp));
            this.labelOne.setLabel(getRoot().getResources().getString(R.string.address));
            this.labelOne.setFraction(getRoot().getResources().getDimension(R.dimen.first_keyline));
            this.labelTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_truck_24dp));
            this.labelTwo.setLabel(getRoot().getResources().getString(R.string.total_distance));
            this.labelTwo.setFraction(getRoot().getResources().getDimension(R.dimen.first_keyline));
            this.labelThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_time_24dp));
            this.labelThree.setLabel(getRoot().getResources().getString(R.string.total_time));
            this.labelThree.setFraction(getRoot().getResources().getDimension(R.dimen.first_keyline));
        }
        // The included labels run their own bindings last, so the values, icons and captions just
        // given to them reach their views in this same pass.
        executeBindingsOn(labelOne);
        executeBindingsOn(labelThree);
        executeBindingsOn(labelTwo);
    }
}
