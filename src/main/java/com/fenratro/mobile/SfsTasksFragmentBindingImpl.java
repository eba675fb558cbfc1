/*
 * Binds the tasks list screen to a SfsTasksViewModel and to an included loading layout. The view
 * model's selected-hubs LiveData sets the app bar background, the two add-task buttons, the
 * loading title and the list edge effect. A full refresh also makes the InsetterBindingAdapters.a
 * calls, hides the loading root and sets its message text. setVariable, the LiveData observer and
 * changes in the loading binding only set bits in mDirtyFlags, and executeBindings clears them and
 * then runs the loading binding's own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the loading binding so the two stay in step.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SfsTasksFragmentBindingImpl extends SfsTasksFragmentBinding  {

    /**
     * Inside the view at slot 0, the view_loading layout sits at slot 9; 16 is the total slot
     * count, covering slots 0 to 15 used by the two tables here.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
            , new String[] {"view_loading"}
            , new int[] {9}
            , new int[] {R.layout.view_loading});
        // Id-only views at slots 10 to 15, above the included layout's slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_search, 10);
        sViewsWithIds.put(R.id.clear_button, 11);
        sViewsWithIds.put(R.id.imgNoTasks, 12);
        sViewsWithIds.put(R.id.txtNoTasks, 13);
        sViewsWithIds.put(R.id.imgSearch, 14);
        sViewsWithIds.put(R.id.txtSearch, 15);
    }

    /**
     * Receives views the caller already resolved, including the loading binding, and stores them
     * through the superclass without calling invalidateAll.
     */
    public SfsTasksFragmentBindingImpl(DataBindingComponent bindingComponent, View root, AppBarLayout appBarLayout,
            ExtendedFloatingActionButton btnAddNewTask, ConstraintLayout clContent, ConstraintLayout clSearch,
            ImageView clearButton, FloatingActionButton fabAddNewTask, LoadingBinding loadingLayout,
            RecyclerView rvTasks, MaterialToolbar toolbar, EditText toolbarSearch, TextView txtNoTasks) {
        super(bindingComponent, root, appBarLayout, btnAddNewTask, clContent, clSearch, clearButton, fabAddNewTask,
                loadingLayout, rvTasks, toolbar, toolbarSearch, txtNoTasks);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit; it passes both mask 0xe and mask 0x8, so every
                // block of executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        // Also marks the included binding for a full pass, which executeBindingsOn then carries
        // out.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings runs it through executeBindingsOn.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 42 sets the view model; bit 0x4 then makes the next pass fetch selected hubs
        // from the new model.
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.sfs.tasks.SfsTasksViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the included binding the same lifecycle owner, so the LiveData it observes follows
        // this screen's lifecycle.
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included loading binding and 1 is the selected-hubs
                // LiveData; any other id returns false.
                return onChangeLoadingLayout((LoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedHubs((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(LoadingBinding LoadingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies outside mask 0xe, so a change reported only by the loading
                    // binding skips every view update below and leads only to executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedHubs(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedHubs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-value change (BR._all) sets bit 0x2 and, by returning true,
                    // asks for a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedHubsGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedHubs = null;
        com.fenratro.mobile.feature.sfs.tasks.SfsTasksViewModel viewModel = mViewModel;

        // Mask 0xe is 0x2, 0x4 and 0x8 combined; for example, the hubs LiveData emits, mDirtyFlags
        // becomes 0x2, and this block re-reads the value while the 0x8 block stays skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedHubs
                    viewModelSelectedHubs = viewModel.getSelectedHubs();
                }
                // Registers the LiveData under local field 1 so its changes reach onFieldChange
                // case 1; with no view model it gets null, which drops the earlier registration.
                updateLiveDataRegistration(1, viewModelSelectedHubs);


                if (viewModelSelectedHubs != null) {
                    // read viewModel.selectedHubs.getValue()
                    viewModelSelectedHubsGet = viewModelSelectedHubs.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All five targets get the same value, which is null when there is no view model or no
            // value yet.
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelSelectedHubsGet);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.btnAddNewTask, viewModelSelectedHubsGet);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.fabAddNewTask, viewModelSelectedHubsGet);
            this.loadingLayout.setTitle(viewModelSelectedHubsGet);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.rvTasks, viewModelSelectedHubsGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.clContent, false, false, false, true, false, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.clSearch, false, false, false, true, false, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.fabAddNewTask, false, false, false, false, false, true, true);
            // Runs only on a full refresh, so later data changes never re-hide the loading root or
            // reset its message; the message comes from string resources through the root view.
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.loadingLayout.getRoot(), false);
            this.loadingLayout.setMessage(getRoot().getResources().getString(R.string.loading_data));
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.rvTasks, false, true, false, true, false, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, true, true, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.txtNoTasks, false, false, false, true, false, false, false);
        }
        // Runs on every pass, even with no local bits set, so pending changes in the included
        // binding are applied in the same pass.
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    public  long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): loadingLayout
        flag 1 (0x2L): viewModel.getSelectedHubs()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
