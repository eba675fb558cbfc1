/*
 * Binds a detail screen to a ServiceDetailViewModel. setVariable stores the model, and
 * executeBindings copies its LiveData values into the app bar, toolbar, loading view, action
 * button and five included child bindings. One mDirtyFlags bitmask, guarded by synchronized(this),
 * records what changed: LiveData and include changes arrive through onFieldChange, a new model
 * through setVariable, and a full refresh through invalidateAll. executeBindings takes and clears
 * that mask, updates only the views whose bits are set, and then runs each include. LiveData
 * changes are observed only after setLifecycleOwner has been given an owner. A tap on the action
 * button returns through mCallback1 to _internalCallbackOnClick, which writes the model's loading
 * LiveData.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenratro.mobile.feature.parcel.detail.ServiceDetailViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;

public class ServiceDetailBindingImpl extends ServiceDetailBinding implements OnClickListener.Listener {

    /**
     * Layout slot 4 hosts five included layouts, whose bindings are stored at array slots 7 to 11;
     * three of the five use the same view_label layout.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are looked up by id only and stored at slots 12 to 16 of the bindings array;
     * none of them is kept in a field or bound here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(4, 
            new String[] {"view_label", "view_label", "view_label", "view_task_detail", "item_service_detail"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {R.layout.view_label, R.layout.view_label,
                R.layout.view_label, R.layout.view_task_detail, R.layout.item_service_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 12);
        sViewsWithIds.put(R.id.guide_end, 13);
        sViewsWithIds.put(R.id.guide_start_second, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.item_title, 16);
    }
    /**
     * Pending-change bits: 0x1 to 0x1000 match the local ids 0 to 12 in onFieldChange (bit = 1 <<
     * id), 0x2000 means the view model was replaced, and 0x4000 asks for a full rebind. The -1
     * start value keeps every bit set until the constructor's invalidateAll narrows it to 0x4000.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root once and fills 17 slots with views, include bindings and
     * id-only views, following the two static tables.
     */
    public ServiceDetailBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The casts decide which array slot each superclass field receives, so a change to the
     * layout's view order must be matched by new indices here.
     */
    private ServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (com.fenratro.mobile.shared.color.StyleAwareMaterialButton) bindings[6]
            , (com.fenratro.mobile.LabelBinding) bindings[7]
            , (com.fenratro.mobile.LabelBinding) bindings[8]
            , (com.fenratro.mobile.ServiceDetailItemBinding) bindings[11]
            , (com.fenratro.mobile.TaskDetailBinding) bindings[10]
            , (com.fenratro.mobile.LabelBinding) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.appBarLayout.setTag(null);
        this.loadingView.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView0.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[4]).setTag(null);
        this.actionButton.setTag(null);
        // Linking each include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.headerLabel);
        setContainedBinding(this.sequenceLabel);
        setContainedBinding(this.itemDetail);
        setContainedBinding(this.taskDetail);
        setContainedBinding(this.idLabel);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs last, so the first bind, which attaches mCallback1, sees every field
        // assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed: 0x4000 alone is enough, because every
                // update mask in executeBindings includes it, which makes any other pending bit
                // redundant.
                mDirtyFlags = 0x4000L;
        }
        // Each include keeps its own flags, so each one is invalidated separately.
        headerLabel.invalidateAll();
        sequenceLabel.invalidateAll();
        idLabel.invalidateAll();
        taskDetail.invalidateAll();
        itemDetail.invalidateAll();
        // Schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then reports true if any include still has
            // work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLabel.hasPendingBindings()) {
            return true;
        }
        if (sequenceLabel.hasPendingBindings()) {
            return true;
        }
        if (idLabel.hasPendingBindings()) {
            return true;
        }
        if (taskDetail.hasPendingBindings()) {
            return true;
        }
        if (itemDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // An unknown id changes nothing and returns false, so the caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 42 is the id of the view model variable
        if (42 == variableId) {
            this.viewModel = (com.fenratro.mobile.feature.parcel.detail.ServiceDetailViewModel) variable;
            synchronized(this) {
                // Only 0x2000 is set here; executeBindings still re-reads every LiveData, because
                // each mask from 0x6001 to 0x6800 contains this bit.
                mDirtyFlags |= 0x2000L;
            }
            // Tells observers of this binding that variable 42 changed.
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Gives the five includes the same owner, so that their LiveData is observed on the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(owner);
        headerLabel.setLifecycleOwner(owner);
        sequenceLabel.setLifecycleOwner(owner);
        idLabel.setLifecycleOwner(owner);
        taskDetail.setLifecycleOwner(owner);
        itemDetail.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 3, 4, 6, 9 and 12 belong to the includes, and the rest to view-model LiveData
        // registered in executeBindings. Each handler ORs 1 << id into mDirtyFlags. An unknown id
        // returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelParcelSummary((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSequenceLabel((com.fenratro.mobile.LabelBinding) object, fieldId);
            case 4 :
                return onChangeIdLabel((com.fenratro.mobile.LabelBinding) object, fieldId);
            case 5 :
                return onChangeViewModelProgressVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeItemDetail((com.fenratro.mobile.ServiceDetailItemBinding) object, fieldId);
            case 7 :
                return onChangeViewModelRoundDetail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelThemeColor((androidx.lifecycle.LiveData<com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel>) object, fieldId);
            case 9 :
                return onChangeTaskDetail((com.fenratro.mobile.TaskDetailBinding) object, fieldId);
            case 10 :
                return onChangeViewModelParcelLabel((androidx.lifecycle.LiveData<com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem.ServiceItem>) object, fieldId);
            case 11 :
                return onChangeViewModelTheme((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeHeaderLabel((com.fenratro.mobile.LabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * This handler, like each one below, reacts only to BR._all, the whole-object change. Any
     * other field id returns false and schedules nothing.
     */
    private boolean onChangeViewModelParcelSummary(androidx.lifecycle.LiveData<java.lang.String> ViewModelParcelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeader(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Include bits 0x8, 0x10, 0x40, 0x200 and 0x1000 lie outside the 0x6da7 mask, so an include
     * change reads nothing from the view model and only reaches the executeBindingsOn calls at the
     * end.
     */
    private boolean onChangeSequenceLabel(com.fenratro.mobile.LabelBinding SequenceLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdLabel(com.fenratro.mobile.LabelBinding IdLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 holds getActionTextRes; its bit 0x20 later sets the action button's text
     * resource.
     */
    private boolean onChangeViewModelProgressVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetail(com.fenratro.mobile.ServiceDetailItemBinding ItemDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundDetail(androidx.lifecycle.LiveData<java.lang.String> ViewModelRoundDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 holds the getTaskDetail LiveData; its bit 0x100 later drives
     * taskDetail.setTaskDetail.
     */
    private boolean onChangeViewModelThemeColor(androidx.lifecycle.LiveData<com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel> ViewModelThemeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDetail(com.fenratro.mobile.TaskDetailBinding TaskDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 holds getServiceItem; its bit 0x400 later feeds itemDetail.setItem.
     */
    private boolean onChangeViewModelParcelLabel(androidx.lifecycle.LiveData<com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem.ServiceItem> ViewModelParcelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 holds the theme string; its bit 0x800 later colours the app bar and the action
     * button.
     */
    private boolean onChangeViewModelTheme(androidx.lifecycle.LiveData<java.lang.String> ViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLabel(com.fenratro.mobile.LabelBinding HeaderLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a LiveData is null: null
        // text, 0 for the text resource and false for the loading state.
        java.lang.String viewModelParcelSummaryGetValue = null;
        int viewModelThemeColorSetProgressTextAppearanceStyleProgress = 0;
        com.fenratro.mobile.feature.parcel.detail.ServiceDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelHeaderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelParcelSummary = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeader = null;
        com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem.ServiceItem viewModelParcelLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTheme = null;
        java.lang.String viewModelRoundDetailGetValue = null;
        androidx.lifecycle.LiveData<com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel> viewModelThemeColor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRoundDetail = null;
        boolean viewModelLoadingState = false;
        com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel viewModelThemeColorGetValue = null;
        androidx.lifecycle.LiveData<com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem.ServiceItem> viewModelParcelLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState1 = null;
        java.lang.String viewModelThemeGetValue = null;
        java.lang.Integer viewModelProgressVisibleGetValue = null;
        boolean viewModelLoadingStateGetValueNot = false;

        // 0x6da7 is the union of all view-model masks (0x6001, 0x6002, 0x6004, 0x6020, 0x6080,
        // 0x6100, 0x6400, 0x6800), so a pass with only include bits skips every read.
        if ((dirtyFlags & 0x6da7L) != 0) {


            // Example: if only the getIdText LiveData emits, dirtyFlags is 0x1 and only this block
            // runs; after setVariable (0x2000) or invalidateAll (0x4000), every block runs.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parcelSummary
                        viewModelParcelSummary = viewModel.getIdText();
                    }
                    // Registering under local id 0 replaces the observer on any earlier LiveData
                    // in that slot, and passing null when there is no model drops the observation.
                    updateLiveDataRegistration(0, viewModelParcelSummary);


                    if (viewModelParcelSummary != null) {
                        // read viewModel.parcelSummary.getValue()
                        viewModelParcelSummaryGetValue = viewModelParcelSummary.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
                    updateLiveDataRegistration(1, viewModelHeader);


                    if (viewModelHeader != null) {
                        // read viewModel.header.getValue()
                        viewModelHeaderGetValue = viewModelHeader.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState1 = viewModel.getLoadingState();
                    }
                    // safeUnbox turns a null Boolean into false, so an unset loading state is
                    // treated the same as false.
                    updateLiveDataRegistration(2, viewModelLoadingState1);


                    // read viewModel.loadingState.getValue()
                    viewModelLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState1 != null ? viewModelLoadingState1.getValue() : null);


                    // read !(viewModel.loadingState.getValue())
                    viewModelLoadingStateGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelLoadingState));
            }
            // getActionTextRes supplies the action button's text resource; a null value unboxes to
            // 0.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.getActionTextRes();
                    }
                    updateLiveDataRegistration(5, viewModelProgressVisible);


                    if (viewModelProgressVisible != null) {
                        // read viewModel.progressVisible.getValue()
                        viewModelProgressVisibleGetValue = viewModelProgressVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisible.getValue())
                    viewModelThemeColorSetProgressTextAppearanceStyleProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibleGetValue);
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roundDetail
                        viewModelRoundDetail = viewModel.getSequenceText();
                    }
                    updateLiveDataRegistration(7, viewModelRoundDetail);


                    if (viewModelRoundDetail != null) {
                        // read viewModel.roundDetail.getValue()
                        viewModelRoundDetailGetValue = viewModelRoundDetail.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.themeColor
                        viewModelThemeColor = viewModel.getTaskDetail();
                    }
                    updateLiveDataRegistration(8, viewModelThemeColor);


                    if (viewModelThemeColor != null) {
                        // read viewModel.themeColor.getValue()
                        viewModelThemeColorGetValue = viewModelThemeColor.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parcelLabel
                        viewModelParcelLabel = viewModel.getServiceItem();
                    }
                    updateLiveDataRegistration(10, viewModelParcelLabel);


                    if (viewModelParcelLabel != null) {
                        // read viewModel.parcelLabel.getValue()
                        viewModelParcelLabelGetValue = viewModelParcelLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.theme
                        viewModelTheme = viewModel.getTheme();
                    }
                    updateLiveDataRegistration(11, viewModelTheme);


                    if (viewModelTheme != null) {
                        // read viewModel.theme.getValue()
                        viewModelThemeGetValue = viewModelTheme.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // The same theme string sets the app bar background and the action button's primary
            // colour.
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelThemeGetValue);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimary(this.actionButton, viewModelThemeGetValue);
        }
        // Example: loading state true hides loadingView and shows the task detail root; false or
        // null does the reverse.
        if ((dirtyFlags & 0x6004L) != 0) {

            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.loadingView, viewModelLoadingStateGetValueNot);
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.taskDetail.getRoot(), viewModelLoadingState);
        }
        // Runs only after invalidateAll, that is, on the first bind and on later full refreshes.
        // The click listener and the fixed icon, captions and resource values set here do not
        // depend on the view model.
        if ((dirtyFlags & 0x4000L) != 0) {

            dev.chrisbanes.insetter.InsetterBindingAdapters.a(mboundView0
                        , false, true, false, false, false
                        , false, false
                    );
            this.actionButton.setOnClickListener(mCallback1);
            this.headerLabel.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_parcel_24dp));
            this.headerLabel.setLabel(getRoot().getResources().getString(R.string.round_name));
            this.headerLabel.setFraction(getRoot().getResources().getDimension(R.dimen.placeholder_action_margin));
            this.sequenceLabel.setLabel(getRoot().getResources().getString(R.string.sequence));
            this.idLabel.setLabel(getRoot().getResources().getString(R.string.id));
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false)
                    ;
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Receives 0 when the model, its LiveData or the value is null.
            com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setTextRes(this.actionButton, viewModelThemeColorSetProgressTextAppearanceStyleProgress);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.headerLabel.setValue(viewModelHeaderGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.sequenceLabel.setValue(viewModelRoundDetailGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.itemDetail.setItem(viewModelParcelLabelGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.taskDetail.setTaskDetail(viewModelThemeColorGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.idLabel.setValue(viewModelParcelSummaryGetValue);
        }
        // The includes run after their inputs were set above, so their new values show in this
        // same pass.
        executeBindingsOn(headerLabel);
        executeBindingsOn(sequenceLabel);
        executeBindingsOn(idLabel);
        executeBindingsOn(taskDetail);
        executeBindingsOn(itemDetail);
    }

    // Toggles the loading flag from the current loading state; a missing state is passed on as null.
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // Reading the field once keeps the null check and both calls on the same model, even if
        // setVariable replaces it in the meantime.
        ServiceDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The new value is written to getLoading but read from getLoadingState; it reaches the
            // views through bit 0x4 only if getLoadingState reflects that write.
            MutableLiveData<java.lang.Boolean> loading = viewModel.getLoading();
            java.lang.Boolean viewModelLoadingStateGetValue = viewModel.getLoadingState().getValue();
            loading.setValue(viewModelLoadingStateGetValue != null ? java.lang.Boolean.valueOf(!viewModelLoadingStateGetValue.booleanValue()) : null);
        }
    }
}
