/*
 * Binds the my-mission screen to a MyMissionViewModel. Five LiveData fields and two nested
 * bindings drive the theme colors, the refresh spinner, the placeholder and the timesheet panel.
 * Each source has a bit in mDirtyFlags: setVariable, onFieldChange and invalidateAll set bits and
 * request a rebind, and executeBindings clears them and updates only the views whose masks match.
 * The view model is handed down to the timesheet binding, and the placeholder binding receives the
 * current MyMissionPlaceholder value. Pull-to-refresh and the action button call back into the
 * view model through _internalCallbackOnRefresh and _internalCallbackOnClick.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MyMissionBindingImpl extends MyMissionBinding implements com.fenratro.mobile.generated.callback.OnRefreshListener.Listener, com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots. Slot 0 includes the placeholder layout, whose binding lands in
        // slot 8, and slot 1 includes the timesheet layout, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_my_mission_placeholder"},
            new int[] {8},
            new int[] {R.layout.view_my_mission_placeholder});
        sIncludes.setIncludes(1, 
            new String[] {"view_timesheet_actions"},
            new int[] {7},
            new int[] {R.layout.view_timesheet_actions});
        // Views reached only through their ids get slots 9 to 11, and slots 9 and 10 become the
        // two banner fields in the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_round_banner, 9);
        sViewsWithIds.put(R.id.create_round_banner_failed, 10);
        sViewsWithIds.put(R.id.textview_create_round_failed, 11);
    }
    // views
    public final com.google.android.material.appbar.AppBarLayout mboundView1;
    public final com.google.android.material.progressindicator.LinearProgressIndicator mboundView3;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    // listeners
    public final com.fenratro.mobile.generated.callback.OnRefreshListener mCallback11;
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback12;

    public MyMissionBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills twelve slots from the includes and the id table, and the private
        // constructor casts each slot by number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MyMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.fenratro.mobile.MyMissionPlaceholderBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.fenratro.mobile.TimesheetActionsBinding) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.actionButton.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5];
        this.swipeRefresh.setTag(null);
        // Links the nested bindings. onFieldChange receives timesheetActions as local field 1 and
        // placeholder as local field 2.
        setContainedBinding(this.placeholder);
        this.recyclerView.setTag(null);
        setContainedBinding(this.timesheetActions);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.fenratro.mobile.generated.callback.OnRefreshListener(this, 2);
        mCallback12 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners exist, and replaces the all-ones starting value of mDirtyFlags
        // with 0x100.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is kept. Every mask in executeBindings (0x1f9, 0x181, 0x188,
                // 0x190, 0x1a0, 0x1c0, 0x180, 0x100) includes it, so the first pass reads every
                // field and sets every view.
                mDirtyFlags = 0x100L;
        }
        // Both nested bindings are invalidated, so they redo their work on the same pass.
        timesheetActions.invalidateAll();
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when any bit of its own is set, and otherwise asks the
            // timesheet binding, then the placeholder binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timesheetActions.hasPendingBindings()) {
            return true;
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same lifecycle owner for their own LiveData observers.
        timesheetActions.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 3, 4, 5 and 6 match the slots passed to updateLiveDataRegistration, and ids 1 and
        // 2 are the nested bindings. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaceholderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTimesheetActions((com.fenratro.mobile.TimesheetActionsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPlaceholder((com.fenratro.mobile.MyMissionPlaceholderBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPrimaryColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMyMissionPlaceholder((androidx.lifecycle.LiveData<com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder>) object, fieldId);
            case 6 :
                return onChangeViewModelTimesheetVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPlaceholderVisible, int fieldId) {
        // Every handler here marks its bit only for field id 0 and returns false for any other id.
        // Bits go from 0x1 for id 0 up to 0x40 for id 6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimesheetActions(com.fenratro.mobile.TimesheetActionsBinding TimesheetActions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in no mask of executeBindings, so a timesheet change sets none of
                    // this binding's views and is picked up by executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholder(com.fenratro.mobile.MyMissionPlaceholderBinding ViewModelPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Like 0x2, bit 0x4 appears in no view mask, so the placeholder binding's own
                    // pass handles the change.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyMissionPlaceholder(androidx.lifecycle.LiveData<com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder> ViewModelMyMissionPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimesheetVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTimesheetVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 42 is the only one accepted. Any other id leaves the state alone and returns
        // false.
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.driver.mission.MyMissionViewModel) variable;
            synchronized(this) {
                // Bit 0x80 is in every view-model-dependent mask. A new view model therefore
                // re-reads and re-registers all five LiveData and is passed to timesheetActions
                // through mask 0x180.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes flagged while the pass runs set
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaceholderVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPrimaryColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.LiveData<com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder> viewModelMyMissionPlaceholder = null;
        boolean viewModelPlaceholderVisibleBoolean = false;
        java.lang.String viewModelPrimaryColorAJava = null;
        boolean viewModelIsLoadingBoolean = false;
        com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder viewModelMyMissionPlaceholderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTimesheetVisible = null;
        com.fenratro.mobile.feature.driver.mission.MyMissionViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelPlaceholderVisibleGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        java.lang.Boolean viewModelTimesheetVisibleGetValue = null;
        boolean viewModelTimesheetVisibleBoolean = false;

        // 0x1f9 is the union of the five LiveData masks below. A pass flagged only by 0x2 or 0x4,
        // the nested bindings, skips every read and only runs the nested bindings at the end.
        if ((dirtyFlags & 0x1f9L) != 0) {

            // 0x181 = 0x100 | 0x80 | 0x1. For example, when placeholderVisible emits, only 0x1 is
            // set, so this read and the placeholder visibility update run, and the other four
            // blocks are skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeholderVisible
                        viewModelPlaceholderVisible = viewModel.isEmpty();
                    }
                    // Registered even when there is no view model, in which case slot 0 holds
                    // null.
                    updateLiveDataRegistration(0, viewModelPlaceholderVisible);

                    if (viewModelPlaceholderVisible != null) {
                        // read viewModel.placeholderVisible.getValue()
                        viewModelPlaceholderVisibleGetValue = viewModelPlaceholderVisible.getValue();
                    }

                    // read safeUnbox(viewModel.placeholderVisible.getValue())
                    viewModelPlaceholderVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaceholderVisibleGetValue);
            }
            // 0x188 = 0x100 | 0x80 | 0x8, the theme color used by four views.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPlatformTheme();
                    }
                    // Slot 3 tracks the current theme LiveData, which is null when no view model
                    // is set.
                    updateLiveDataRegistration(3, viewModelPrimaryColor);

                    if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.getValue()
                        viewModelPrimaryColorAJava = viewModelPrimaryColor.getValue();
                    }
            }
            // 0x190 = 0x100 | 0x80 | 0x10. A null loading value unboxes to false, so the spinner
            // stops.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(4, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }

                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
            // 0x1a0 = 0x100 | 0x80 | 0x20. The value is passed on unchanged and may be null.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myMissionPlaceholder
                        viewModelMyMissionPlaceholder = viewModel.myMissionPlaceholder;
                    }
                    updateLiveDataRegistration(5, viewModelMyMissionPlaceholder);

                    if (viewModelMyMissionPlaceholder != null) {
                        // read viewModel.myMissionPlaceholder.getValue()
                        viewModelMyMissionPlaceholderGetValue = viewModelMyMissionPlaceholder.getValue();
                    }
            }
            // 0x1c0 = 0x100 | 0x80 | 0x40. A null value unboxes to false and hides the timesheet
            // panel.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timesheetVisible
                        viewModelTimesheetVisible = viewModel.isTimesheetEnabled();
                    }
                    updateLiveDataRegistration(6, viewModelTimesheetVisible);

                    if (viewModelTimesheetVisible != null) {
                        // read viewModel.timesheetVisible.getValue()
                        viewModelTimesheetVisibleGetValue = viewModelTimesheetVisible.getValue();
                    }

                    // read safeUnbox(viewModel.timesheetVisible.getValue())
                    viewModelTimesheetVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimesheetVisibleGetValue);
            }
        }
        // The listeners and the calls on the list and the toolbar depend on nothing in the view
        // model, so they run only on the initial bind.
        if ((dirtyFlags & 0x100L) != 0) {

                this.actionButton.setOnClickListener(mCallback12);
                this.swipeRefresh.setOnRefreshListener(mCallback11);
                dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
                dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // All four adapters get the same string, which is null before any view model or theme
        // value exists.
        if ((dirtyFlags & 0x188L) != 0) {

                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.mboundView1, viewModelPrimaryColorAJava);
                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyLinearIndicatorColor(this.mboundView3, viewModelPrimaryColorAJava);
                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applySwipeRefreshColors(this.swipeRefresh, viewModelPrimaryColorAJava);
                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelPrimaryColorAJava);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                // The spinner follows isLoading alone, so refresh callbacks rely on that LiveData
                // to stop it.
                this.swipeRefresh.setRefreshing(viewModelIsLoadingBoolean);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                // Visibility is applied to the root of the included layout, so the nested binding
                // does not manage it.
                com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.placeholder.getRoot(), viewModelPlaceholderVisibleBoolean);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                // setPlaceholder in the nested binding stores the value and marks it dirty, and
                // executeBindingsOn below applies it in the same pass.
                this.placeholder.setPlaceholder(viewModelMyMissionPlaceholderGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.timesheetActions.getRoot(), viewModelTimesheetVisibleBoolean);
        }
        // 0x180 = 0x100 | 0x80: the view model is re-sent on the first bind or when it is
        // replaced, but not when one of its LiveData changes.
        if ((dirtyFlags & 0x180L) != 0) {

                this.timesheetActions.setViewModel(viewModel);
        }
        // The nested bindings run last, after receiving this pass's view model and placeholder
        // value.
        executeBindingsOn(timesheetActions);
        executeBindingsOn(placeholder);
    }

    @Override
    public final void _internalCallbackOnRefresh() {
        // localize variables for thread safety
        // viewModel
        com.fenratro.mobile.feature.driver.mission.MyMissionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A refresh gesture before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("MyMissionViewModel", "onRefreshRoundsErrorTryAgainClicked");
            // The user action is logged first, then the rounds are refreshed. This callback does
            // not touch the spinner, which is bound to isLoading.
            viewModel.refreshRounds();
        }
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.fenratro.mobile.feature.driver.mission.MyMissionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set is ignored.
        if (viewModelJavaLangObjectNull) {
            // Each click wraps the shared NONE instance in a new Consumable and sets it on the
            // pending-optimisation LiveData.
            viewModel.getPendingOptimisation().setValue(new com.fenratro.mobile.shared.Consumable<com.fenratro.mobile.feature.driver.mission.MyMissionViewModel.PendingOptimisationEvent>(com.fenratro.mobile.feature.driver.mission.MyMissionViewModel.PendingOptimisationEvent.NONE.INSTANCE));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelPlaceholderVisible
        flag 1 (0x2L): timesheetActions
        flag 2 (0x4L): placeholder
        flag 3 (0x8L): viewModelPrimaryColor
        flag 4 (0x10L): viewModelIsLoading
        flag 5 (0x20L): viewModelMyMissionPlaceholder
        flag 6 (0x40L): viewModelTimesheetVisible
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): initial bind
    flag mapping end*/
}
