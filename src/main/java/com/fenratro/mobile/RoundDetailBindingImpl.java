/*
 * Connects a round-detail screen's views and seven included label bindings to a
 * RoundDetailViewModel. mapBindings fills a 28-slot array from the inflated view tree, and the
 * constructor hands those slots to the base class, attaches the labels and schedules a first full
 * pass. setVariable and onFieldChange only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, re-reads the view model's
 * two LiveData sources, and writes only the view groups whose bits are set. Bit 0x400, set by
 * invalidateAll, also runs one-time setup of the label icons, texts and keyline fractions.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.rounds.detail.RoundDetailViewModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

/**
 * Uses fields inherited from RoundDetailBinding (anchorView, appBar, headerText, the seven label
 * bindings, mViewModel and others), filled through the super call in the private constructor.
 */
public class RoundDetailBindingImpl extends RoundDetailBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The slot count here must match the 28 passed to mapBindings in the public constructor,
        // because both describe the same binding array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(28);
        // Slot 4 is the ConstraintLayout that the constructor clears. Its seven view_label
        // includes go to slots 10 through 16, which the constructor casts to LabelBinding.
        INCLUDES.setIncludes(4, 
            new String[] {"view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label"},
            new int[] {10, 11, 12, 13, 14, 15, 16},
            new int[] {R.layout.view_label,
                R.layout.view_label,
                R.layout.view_label,
                R.layout.view_label,
                R.layout.view_label,
                R.layout.view_label,
                R.layout.view_label});
        // Views found by resource id rather than by binding tag take slots 17 to 27. Of these,
        // only slot 27 is passed on to the base constructor, as a LinearLayout.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.guide_start, 17);
        VIEWS_WITH_IDS.put(R.id.guide_end, 18);
        VIEWS_WITH_IDS.put(R.id.round_label, 19);
        VIEWS_WITH_IDS.put(R.id.round_tasks_count_label, 20);
        VIEWS_WITH_IDS.put(R.id.round_date_label, 21);
        VIEWS_WITH_IDS.put(R.id.barrier_above_divider, 22);
        VIEWS_WITH_IDS.put(R.id.divider, 23);
        VIEWS_WITH_IDS.put(R.id.content_barrier, 24);
        VIEWS_WITH_IDS.put(R.id.divider2, 25);
        VIEWS_WITH_IDS.put(R.id.round_additional_info, 26);
        VIEWS_WITH_IDS.put(R.id.round_metadata, 27);
    }
    // views
    public final ScrollView scrollView;

    /**
     * Public entry point: mapBindings walks root and returns the filled slot array, which the
     * private constructor then consumes.
     */
    public RoundDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * The steps run in a set order: base fields from the slots, tags cleared, labels attached,
     * root tagged, and last invalidateAll. That way the first executeBindings runs the one-time
     * block and the data blocks together.
     */
    private RoundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.fenratro.mobile.LabelBinding) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (com.fenratro.mobile.LabelBinding) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (com.fenratro.mobile.LabelBinding) bindings[13]
            , (com.fenratro.mobile.LabelBinding) bindings[12]
            , (com.fenratro.mobile.LabelBinding) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.fenratro.mobile.LabelBinding) bindings[11]
            , (com.fenratro.mobile.LabelBinding) bindings[16]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // Tags on the bound views are cleared once mapBindings has used them to fill the slot
        // array.
        this.anchorView.setTag(null);
        this.appBar.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // scrollView is held by this class, taken from slot 3, because executeBindings passes it
        // to the one-time adapter call.
        this.scrollView = (ScrollView) bindings[3];
        this.scrollView.setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        // Attaches each included label as a contained child of this binding. The labels' own
        // bindings are run from the end of executeBindings through executeBindingsOn.
        this.setContainedBinding(this.secondLabel);
        this.headerText.setTag(null);
        this.setContainedBinding(this.thirdLabel);
        this.setContainedBinding(this.fourthLabel);
        this.setContainedBinding(this.fifthLabel);
        this.imageView.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.setContainedBinding(this.sixthLabel);
        this.setContainedBinding(this.seventhLabel);
        this.setContainedBinding(this.firstLabel);
        this.toolbar.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x400 and requests the first rebind. Until executeBindings runs, no view shows
        // view-model data.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // This is an assignment, not an OR, so any pending bits are replaced by 0x400 alone. 0x400
        // is contained in every mask that executeBindings tests (0x630, 0x610, 0x620, 0x400), so
        // the next pass recomputes every view.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The labels keep their own dirty state, so each one is invalidated separately as well as
        // this binding.
        firstLabel.invalidateAll();
        sixthLabel.invalidateAll();
        fourthLabel.invalidateAll();
        thirdLabel.invalidateAll();
        secondLabel.invalidateAll();
        fifthLabel.invalidateAll();
        seventhLabel.invalidateAll();
        // Only schedules executeBindings; no view is written during this call.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true when this binding has any bit set or any of the seven labels reports
        // pending work. The lock covers only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstLabel.hasPendingBindings()) {
            return true;
        }
        if (sixthLabel.hasPendingBindings()) {
            return true;
        }
        if (fourthLabel.hasPendingBindings()) {
            return true;
        }
        if (thirdLabel.hasPendingBindings()) {
            return true;
        }
        if (secondLabel.hasPendingBindings()) {
            return true;
        }
        if (fifthLabel.hasPendingBindings()) {
            return true;
        }
        if (seventhLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the binding variable id of the view model
        if (42 == variableId) {
            // A value of another type for id 42 throws ClassCastException here, before any flag is
            // touched.
            this.mViewModel = (RoundDetailViewModel) variable;
            synchronized(this) {
                // Bit 0x200 lies in both 0x610 and 0x620, so a new view model makes the next pass
                // re-read both the detail and the shared LiveData. For example, 0x200 & 0x400 = 0,
                // so the one-time block is not repeated.
                mDirtyFlags |= 0x200L;
            }
            // Notifies observers of this binding's own property 42, then schedules the rebind.
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            // Any other id leaves the binding untouched, and false tells the caller the variable
            // was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to every included label so that LiveData observed inside the labels follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstLabel.setLifecycleOwner(lifecycleOwner);
        sixthLabel.setLifecycleOwner(lifecycleOwner);
        fourthLabel.setLifecycleOwner(lifecycleOwner);
        thirdLabel.setLifecycleOwner(lifecycleOwner);
        secondLabel.setLifecycleOwner(lifecycleOwner);
        fifthLabel.setLifecycleOwner(lifecycleOwner);
        seventhLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 4 and 5 are the indices passed to updateLiveDataRegistration in
        // executeBindings; the other cases handle the labels. Any id outside 0 to 8 returns false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLabel((com.fenratro.mobile.LabelBinding) object, fieldId);
            case 1 :
                return onChangeSixthLabel((com.fenratro.mobile.LabelBinding) object, fieldId);
            case 2 :
                return onChangeFourthLabel((com.fenratro.mobile.LabelBinding) object, fieldId);
            case 3 :
                return onChangeThirdLabel((com.fenratro.mobile.LabelBinding) object, fieldId);
            case 4 :
                return onChangeViewModelDetailLiveData((androidx.lifecycle.LiveData<com.fenratro.mobile.feature.rounds.detail.RoundDetail>) object, fieldId);
            case 5 :
                return onChangeViewModelSharedLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSecondLabel((com.fenratro.mobile.LabelBinding) object, fieldId);
            case 7 :
                return onChangeFifthLabel((com.fenratro.mobile.LabelBinding) object, fieldId);
            case 8 :
                return onChangeSeventhLabel((com.fenratro.mobile.LabelBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed object
    private boolean onChangeFirstLabel(com.fenratro.mobile.LabelBinding FirstLabel, int fieldId) {
        // Only field id 0 sets this label's bit. The bit lies outside the masks that select blocks
        // in executeBindings, so on the next pass it is cleared and the labels are run through
        // executeBindingsOn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSixthLabel(com.fenratro.mobile.LabelBinding SixthLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFourthLabel(com.fenratro.mobile.LabelBinding FourthLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdLabel(com.fenratro.mobile.LabelBinding ThirdLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x10, which selects only the detail read and the detail writes. For example, dirtyFlags
     * 0x10 gives 0x10 & 0x620 = 0, so the app bar colour is not touched.
     */
    private boolean onChangeViewModelDetailLiveData(androidx.lifecycle.LiveData<com.fenratro.mobile.feature.rounds.detail.RoundDetail> ViewModelDetailLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x20, which selects only the shared read and the app bar background. For example, 0x20
     * & 0x610 = 0, so detail views are not rewritten.
     */
    private boolean onChangeViewModelSharedLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSharedLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondLabel(com.fenratro.mobile.LabelBinding SecondLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFifthLabel(com.fenratro.mobile.LabelBinding FifthLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSeventhLabel(com.fenratro.mobile.LabelBinding SeventhLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // pass runs sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, null, 0) are what the views receive when the view model or its
        // LiveData value is null.
        boolean viewModelDetailDisplayRouteInfo = false;
        java.lang.String viewModelDetailHubAddress = null;
        java.lang.String viewModelDetailEstimatedEndTime = null;
        java.lang.String viewModelDetailDimensions = null;
        java.lang.String viewModelDetailName = null;
        // The view model is read once into a local, so a concurrent setVariable cannot switch
        // objects partway through this pass.
        com.fenratro.mobile.feature.rounds.detail.RoundDetailViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelDetailTaskCount = null;
        java.lang.String viewModelDetailPlannedBreaks = null;
        int viewModelDetailTaskCount = 0;
        java.lang.String viewModelDetailDate = null;
        java.lang.String viewModelDetailVehicleName = null;
        java.lang.String viewModelDetailTotalTime = null;
        java.lang.String viewModelDetailPicture = null;
        boolean viewModelDetailDisplayTotalTime = false;
        java.lang.String viewModelDetailTotalDistance = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSharedLiveData = null;
        androidx.lifecycle.LiveData<com.fenratro.mobile.feature.rounds.detail.RoundDetail> viewModelDetailLiveData = null;
        com.fenratro.mobile.feature.rounds.detail.RoundDetail viewModelDetailLiveDataGetValue = null;
        java.lang.String viewModelSharedLiveDataGetValue = null;

        // 0x630 is 0x400 | 0x200 | 0x20 | 0x10. When only label bits are set, every LiveData read
        // is skipped.
        if ((dirtyFlags & 0x630L) != 0) {


            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailLiveData
                        viewModelDetailLiveData = viewModel.getDetailLiveData();
                    }
                    // Runs whenever this block runs, so local field 4 follows whichever LiveData
                    // the current view model returns. Later value changes arrive as onFieldChange
                    // case 4.
                    updateLiveDataRegistration(4, viewModelDetailLiveData);


                    if (viewModelDetailLiveData != null) {
                        // read viewModel.detailLiveData.getValue()
                        viewModelDetailLiveDataGetValue = viewModelDetailLiveData.getValue();
                    }


                    // When the LiveData holds no value, every detail field keeps its default, and
                    // the task count stays 0.
                    if (viewModelDetailLiveDataGetValue != null) {
                        // read viewModel.detailLiveData.getValue().picture
                        viewModelDetailPicture = viewModelDetailLiveDataGetValue.getPicture();
                        // read viewModel.detailLiveData.getValue().estimatedEndTime
                        viewModelDetailEstimatedEndTime = viewModelDetailLiveDataGetValue.getEstimatedEndTime();
                        // read viewModel.detailLiveData.getValue().totalTime
                        viewModelDetailTotalTime = viewModelDetailLiveDataGetValue.getTotalTime();
                        // read viewModel.detailLiveData.getValue().taskCount
                        viewModelDetailTaskCount = viewModelDetailLiveDataGetValue.getTaskCount();
                        // read viewModel.detailLiveData.getValue().vehicleName
                        viewModelDetailVehicleName = viewModelDetailLiveDataGetValue.getVehicleName();
                        // read viewModel.detailLiveData.getValue().displayRouteInfo
                        viewModelDetailDisplayRouteInfo = viewModelDetailLiveDataGetValue.getDisplayRouteInfo();
                        // read viewModel.detailLiveData.getValue().name
                        viewModelDetailName = viewModelDetailLiveDataGetValue.getName();
                        // read viewModel.detailLiveData.getValue().displayTotalTime
                        viewModelDetailDisplayTotalTime = viewModelDetailLiveDataGetValue.getDisplayTotalTime();
                        // read viewModel.detailLiveData.getValue().dimensions
                        viewModelDetailDimensions = viewModelDetailLiveDataGetValue.getDimensions();
                        // read viewModel.detailLiveData.getValue().hubAddress
                        viewModelDetailHubAddress = viewModelDetailLiveDataGetValue.getHubAddress();
                        // read viewModel.detailLiveData.getValue().date
                        viewModelDetailDate = viewModelDetailLiveDataGetValue.getDate();
                        // read viewModel.detailLiveData.getValue().totalDistance
                        viewModelDetailTotalDistance = viewModelDetailLiveDataGetValue.getTotalDistance();
                        // read viewModel.detailLiveData.getValue().plannedBreaks
                        viewModelDetailPlannedBreaks = viewModelDetailLiveDataGetValue.getPlannedBreaks();
                    }

                    // read String.valueOf(viewModel.detailLiveData.getValue().taskCount)
                    stringValueOfViewModelDetailTaskCount = java.lang.String.valueOf(viewModelDetailTaskCount);
            }


            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sharedLiveData
                        viewModelSharedLiveData = viewModel.getSharedLiveData();
                    }
                    // Keeps local field 5 following the view model's current shared LiveData; its
                    // changes arrive as onFieldChange case 5.
                    updateLiveDataRegistration(5, viewModelSharedLiveData);


                    if (viewModelSharedLiveData != null) {
                        // read viewModel.sharedLiveData.getValue()
                        viewModelSharedLiveDataGetValue = viewModelSharedLiveData.getValue();
                    }
            }
        }
        // Only bit 0x400 selects this block, and only invalidateAll sets it, so icons, label texts
        // and keyline fractions are written once per invalidation rather than on every data
        // change. The seventh label gets only its label text here.
        if ((dirtyFlags & 0x400L) != 0) {

                // Icons are resolved through AppCompatResources from the root view's context, and
                // strings and dimensions through the root's resources.
                this.firstLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.fenratro.mobile.R.drawable.ic_pin_24dp));
                this.firstLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.address));
                this.firstLabel.setFraction(getRoot().getResources().getDimension(com.fenratro.mobile.R.dimen.first_keyline));
                dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.scrollView, false, false, false, false, true, false, true);
                this.secondLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.fenratro.mobile.R.drawable.ic_pause_24dp));
                this.secondLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.round_detail_planned_break_time));
                this.secondLabel.setFraction(getRoot().getResources().getDimension(com.fenratro.mobile.R.dimen.first_keyline));
                this.thirdLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.fenratro.mobile.R.drawable.ic_dimensions_24dp));
                this.thirdLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.round_detail_total_dimensions));
                this.thirdLabel.setFraction(getRoot().getResources().getDimension(com.fenratro.mobile.R.dimen.first_keyline));
                this.fourthLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.fenratro.mobile.R.drawable.ic_truck_24dp));
                this.fourthLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.total_distance));
                this.fourthLabel.setFraction(getRoot().getResources().getDimension(com.fenratro.mobile.R.dimen.first_keyline));
                this.fifthLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.fenratro.mobile.R.drawable.ic_time_24dp));
                this.fifthLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.round_detail_estimated_round_end_time));
                this.fifthLabel.setFraction(getRoot().getResources().getDimension(com.fenratro.mobile.R.dimen.first_keyline));
                this.sixthLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.fenratro.mobile.R.drawable.ic_time_24dp));
                this.sixthLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.total_time));
                this.sixthLabel.setFraction(getRoot().getResources().getDimension(com.fenratro.mobile.R.dimen.first_keyline));
                this.seventhLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.round_detail_your_vehicle));
                dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // Every detail-bound view is written together from the locals computed above, even when
        // only one detail field changed.
        if ((dirtyFlags & 0x610L) != 0) {

                this.firstLabel.setValue(viewModelDetailHubAddress);
                // displayRouteInfo drives the visibility of anchorView, labels two to five and
                // imageView; displayTotalTime drives the sixth label. The first and seventh labels
                // have no visibility binding here.
                ViewAdaptersKt.setVisible(this.anchorView, viewModelDetailDisplayRouteInfo);
                ViewAdaptersKt.setVisible(this.secondLabel.getRoot(), viewModelDetailDisplayRouteInfo);
                this.secondLabel.setValue(viewModelDetailPlannedBreaks);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelDetailDate);
                ViewAdaptersKt.setVisible(this.thirdLabel.getRoot(), viewModelDetailDisplayRouteInfo);
                this.thirdLabel.setValue(viewModelDetailDimensions);
                ViewAdaptersKt.setVisible(this.fourthLabel.getRoot(), viewModelDetailDisplayRouteInfo);
                this.fourthLabel.setValue(viewModelDetailTotalDistance);
                ViewAdaptersKt.setVisible(this.fifthLabel.getRoot(), viewModelDetailDisplayRouteInfo);
                this.fifthLabel.setValue(viewModelDetailEstimatedEndTime);
                // The picture string goes to loadUrl as-is, and it is null whenever there is no
                // detail value.
                com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt.loadUrl(this.imageView, viewModelDetailPicture);
                ViewAdaptersKt.setVisible(this.imageView, viewModelDetailDisplayRouteInfo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelDetailName);
                // The footer shows the task count as text: 12 becomes "12", and a missing detail
                // value shows "0" because the int default is 0.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, stringValueOfViewModelDetailTaskCount);
                ViewAdaptersKt.setVisible(this.sixthLabel.getRoot(), viewModelDetailDisplayTotalTime);
                this.sixthLabel.setValue(viewModelDetailTotalTime);
                this.seventhLabel.setValue(viewModelDetailVehicleName);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                // The app bar background takes the shared LiveData string, which is null when
                // there is no view model or no value.
                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelSharedLiveDataGetValue);
        }
        // The included labels run after this binding's own writes, so the setValue, setIcon and
        // setLabel calls above reach their views in the same pass.
        executeBindingsOn(firstLabel);
        executeBindingsOn(sixthLabel);
        executeBindingsOn(fourthLabel);
        executeBindingsOn(thirdLabel);
        executeBindingsOn(secondLabel);
        executeBindingsOn(fifthLabel);
        executeBindingsOn(seventhLabel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-3, 6-8 (0x1L-0x8L, 0x40L-0x100L): included label bindings
        flag 4 (0x10L): viewModel.getDetailLiveData()
        flag 5 (0x20L): viewModel.getSharedLiveData()
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): one-time bindings
    flag mapping end*/
}
