/*
 * Binds a dashboard round preview card to a DashboardUiModel.RoundItem. The view tree is mapped
 * once into the base-class fields, and three included view_label layouts become nested
 * LabelBinding children. Work is tracked in mDirtyFlags: setRoundItem sets bit 0x8, invalidateAll
 * sets bit 0x10, and the children's change callbacks set bits 0x1, 0x2 and 0x4. requestRebind
 * schedules executeBindings, which takes and clears the flags and reads each item getter once. It
 * then pushes the values to the views, writes the fixed label captions only on full invalidation,
 * and finally runs the three child bindings.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.dashboard.DashboardUiModel;
import com.fenratro.mobile.feature.dashboard.ProgressView;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class DashboardRoundPreviewItemBindingImpl extends DashboardRoundPreviewItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 23 binding slots. Slots 14, 15 and 16 are the three view_label includes
        // placed inside the ConstraintLayout at slot 1, and the constructor casts them to
        // LabelBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"view_label", "view_label", "view_label"},
            new int[] {14, 15, 16},
            new int[] {R.layout.view_label,
                R.layout.view_label,
                R.layout.view_label});
        // Views that have ids but no bound expressions get slots 17 to 22. Of these, only slot 22
        // (statuses, a RecyclerView) is handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guide, 17);
        sViewsWithIds.put(R.id.end_guide, 18);
        sViewsWithIds.put(R.id.barrier_start, 19);
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.statuses, 22);
    }

    public DashboardRoundPreviewItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and fills the slot array. The private
        // constructor unpacks that array by index, so the indexes in its super call must match the
        // slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DashboardRoundPreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (LabelBinding) bindings[15]
            , (LabelBinding) bindings[14]
            , (LabelBinding) bindings[16]
            , (ImageView) bindings[11]
            , (Group) bindings[13]
            , (ImageView) bindings[12]
            , (TextView) bindings[7]
            , (ProgressView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            );
        // The tags that let mapBindings find each bound view are cleared once the view has been
        // captured in a field.
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        // Each label binding is registered as a child of this binding, so it is tied to this
        // parent's rebinds.
        setContainedBinding(this.firstLabel);
        setContainedBinding(this.secondLabel);
        setContainedBinding(this.thirdLabel);
        this.arrowImage.setTag(null);
        this.detailsGroup.setTag(null);
        this.statusImage.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.nameText.setTag(null);
        this.progressView.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.timeWindowText.setTag(null);
        this.updatedAtText.setTag(null);
        this.vehicleNameText.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidation, so the first pass writes both the item
        // values and the fixed captions.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones starting value of
                // mDirtyFlags and any pending bits with 0x10. Because 0x10 is in both the 0x18 and
                // 0x10 masks of executeBindings, every view and caption is rewritten on the next
                // pass.
                mDirtyFlags = 0x10L;
        }
        // The children keep their own dirty flags, which this binding's bits do not cover, so each
        // one is invalidated explicitly.
        secondLabel.invalidateAll();
        firstLabel.invalidateAll();
        thirdLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // A pass is pending if this binding has any bit set or if any child label has work
        // pending; the first true result skips the remaining checks.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondLabel.hasPendingBindings()) {
            return true;
        }
        if (firstLabel.hasPendingBindings()) {
            return true;
        }
        if (thirdLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is handled. Any other id returns false so the caller knows the
        // variable is not part of this layout, and a value of the wrong type throws
        // ClassCastException.
        if (23 == variableId) {
            setRoundItem((DashboardUiModel.RoundItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRoundItem(DashboardUiModel.RoundItem RoundItem) {
        // The field is written before the flag is set, so the executeBindings pass that consumes
        // bit 0x8 reads the new item. A null item is accepted and clears every bound value.
        this.mRoundItem = RoundItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner as this binding, so anything they observe
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        secondLabel.setLifecycleOwner(lifecycleOwner);
        firstLabel.setLifecycleOwner(lifecycleOwner);
        thirdLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the third label, 1 the first label and 2 the second label. Any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThirdLabel((LabelBinding) object, fieldId);
            case 1 :
                return onChangeFirstLabel((LabelBinding) object, fieldId);
            case 2 :
                return onChangeSecondLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThirdLabel(LabelBinding ThirdLabel, int fieldId) {
        // Only a whole-object change (BR._all) marks the label dirty; any other fieldId returns
        // false and sets no bit. Bits 0x1, 0x2 and 0x4 are not in any mask that executeBindings
        // tests. They only keep hasPendingBindings true until the next pass clears them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstLabel(LabelBinding FirstLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLabel(LabelBinding SecondLabel, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A setter that runs during the pass
        // therefore sets fresh bits and schedules another rebind, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardUiModel.RoundItem roundItem = mRoundItem;
        ArrayList roundItemSegments = null;
        String roundItemTimeWindow = null;
        String roundItemFormattedTime = null;
        String roundItemUpdatedAtText = null;
        String roundItemVehicleName = null;
        String roundItemStatusText = null;
        String roundItemDriverName = null;
        int roundItemArrowRotation = 0;
        boolean roundItemSelected = false;
        int roundItemLeftDrawable = 0;
        String roundItemTitle = null;
        String roundItemStatusImageUrl = null;
        String roundItemTotalDistance = null;
        String roundItemDriverAvatarUrl = null;
        String roundItemDate = null;
        String roundItemName = null;

        // 0x18 covers 0x8 (setRoundItem) and 0x10 (invalidateAll). With a null item every local
        // keeps its default of null, 0 or false. The texts are then cleared, the details group
        // receives false and the arrow rotation becomes 0.
        if ((dirtyFlags & 0x18L) != 0) {
            if(roundItem != null) {
                // read roundItem.segments
                roundItemSegments = new ArrayList(roundItem.getProgressSegments());
                // read roundItem.timeWindow
                roundItemTimeWindow = roundItem.getTimeWindow();
                // read roundItem.formattedTime
                roundItemFormattedTime = roundItem.getFormattedTime();
                // read roundItem.updatedAtText
                roundItemUpdatedAtText = roundItem.getUpdatedAtText();
                // read roundItem.vehicleName
                roundItemVehicleName = roundItem.getVehicleName();
                // read roundItem.statusText
                roundItemStatusText = roundItem.getStatusText();
                // read roundItem.driverName
                roundItemDriverName = roundItem.getDriverName();
                // read roundItem.arrowRotation
                roundItemArrowRotation = roundItem.getChevronRotation();
                // read roundItem.selected
                roundItemSelected = roundItem.getExpanded();
                // read roundItem.leftDrawable
                roundItemLeftDrawable = roundItem.getBatteryIconRes();
                // read roundItem.title
                roundItemTitle = roundItem.getTitle();
                // read roundItem.statusImageUrl
                roundItemStatusImageUrl = roundItem.getAddress();
                // read roundItem.totalDistance
                roundItemTotalDistance = roundItem.getFormattedDistance();
                // read roundItem.driverAvatarUrl
                roundItemDriverAvatarUrl = roundItem.getDriverAvatarUrl();
                // read roundItem.date
                roundItemDate = roundItem.getBatteryText();
                // read roundItem.name
                roundItemName = roundItem.getParcelsText();
            }
        }
        // Example: after setRoundItem on an already bound card, dirtyFlags is 0x8, and 0x8 & 0x18
        // = 0x8. This block runs, while the caption block below (0x8 & 0x10 = 0) does not.
        if ((dirtyFlags & 0x18L) != 0) {
            ImageViewAdaptersKt.loadProfileImage(this.avatarImage, roundItemDriverAvatarUrl);
            TextViewBindingAdapter.setText(this.titleText, roundItemTitle);
            TextViewAdaptersKt.setLeftDrawable(this.titleText, roundItemLeftDrawable);
            this.firstLabel.setValue(roundItemTotalDistance);
            this.secondLabel.setValue(roundItemDriverName);
            this.thirdLabel.setValue(roundItemFormattedTime);
            // The visibility of detailsGroup follows getExpanded(), and the arrow rotation further
            // down follows getChevronRotation().
            ViewAdaptersKt.setVisible(this.detailsGroup, roundItemSelected);
            // statusImage is loaded from getAddress(). Further down, dateText shows
            // getBatteryText() through setTextOrDash, and nameText shows getParcelsText().
            ImageViewAdaptersKt.loadUrl(this.statusImage, roundItemStatusImageUrl);
            TextViewBindingAdapter.setText(this.nameText, roundItemName);
            this.progressView.setSegments(roundItemSegments);
            TextViewAdaptersKt.setTextOrDash(this.dateText, roundItemDate);
            TextViewBindingAdapter.setText(this.statusText, roundItemStatusText);
            TextViewBindingAdapter.setText(this.timeWindowText, roundItemTimeWindow);
            TextViewBindingAdapter.setText(this.updatedAtText, roundItemUpdatedAtText);
            TextViewBindingAdapter.setText(this.vehicleNameText, roundItemVehicleName);
            // View.setRotation is only available from API 11, so builds older than that skip just
            // the rotation.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.arrowImage.setRotation(roundItemArrowRotation);
            }
        }
        // The captions and the keyline dimension come from resources and do not depend on the
        // item, so they are written only on full invalidation, for example right after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstLabel.setLabel(getRoot().getResources().getString(R.string.total_distance));
            this.secondLabel.setLabel(getRoot().getResources().getString(R.string.driver));
            // getDimension returns the keyline already converted to pixels as a float, and that
            // value is passed as the fraction of the second and third labels.
            this.secondLabel.setFraction(getRoot().getResources().getDimension(R.dimen.first_keyline));
            this.thirdLabel.setLabel(getRoot().getResources().getString(R.string.expected_duration));
            this.thirdLabel.setFraction(getRoot().getResources().getDimension(R.dimen.first_keyline));
        }
        // The children run last, so the values and captions just set on them appear in this same
        // pass rather than on a later one.
        executeBindingsOn(this.secondLabel);
        executeBindingsOn(this.firstLabel);
        executeBindingsOn(this.thirdLabel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
