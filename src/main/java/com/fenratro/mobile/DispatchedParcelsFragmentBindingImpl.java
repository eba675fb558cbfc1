/*
 * Binds the dispatched-parcels screen to its DispatchedParcelsViewModel. The view model arrives
 * through setVariable, which sets bit 0x8. executeBindings reads the view model's placeholder item
 * and registers two LiveData values, a theme string and a display flag, as local fields 1 and 2. A
 * new value from either one sets bit 0x2 or 0x4 and triggers another pass. The theme is applied to
 * the app bar background, the flag drives the placeholder root's visibility, and the placeholder
 * binding gets its item and runs last.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.dispatcher.dispatchedparcels.DispatchedParcelsViewModel;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

@SuppressWarnings("unchecked")
public class DispatchedParcelsFragmentBindingImpl extends DispatchedParcelsFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_no_action_placeholder"},
            new int[] {4},
            new int[] {R.layout.view_no_action_placeholder});
    }

    /**
     * The views arrive already built, and the constructor only stores them. mDirtyFlags has no
     * initializer and starts at 0, so nothing is bound until invalidateAll or setVariable sets a
     * bit and requests a rebind.
     */
    public DispatchedParcelsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            AppBarLayout appBarLayout, NoActionPlaceholderBinding placeholder, RecyclerView recyclerView,
            MaterialToolbar toolbar) {
        super(bindingComponent, root, appBarLayout, placeholder, recyclerView, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings includes it, so both
                // LiveData registrations, the placeholder item and the one-time calls on
                // recyclerView and toolbar all run.
                mDirtyFlags = 0x10L;
        }
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is handled. A null view model is accepted: the next pass unregisters
        // both LiveData fields and binds null and false values.
        if (42 == variableId) {
            this.mViewModel = (DispatchedParcelsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same owner, and this binding's LiveData registrations are only
        // observed while a lifecycle owner is set.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the placeholder binding, 1 is the theme LiveData and 2 is the display
        // LiveData. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((NoActionPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelThemeLiveData((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayParcels((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholder(NoActionPlaceholderBinding Placeholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeLiveData(LiveData<String> ViewModelThemeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayParcels(LiveData<Boolean> ViewModelDisplayParcels, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelThemeLiveDataGetValue = null;
        boolean viewModelDisplayParcelsBoolValue = false;
        LiveData<String> viewModelThemeLiveData = null;
        LiveData<Boolean> viewModelDisplayParcels = null;
        DispatchedParcelsViewModel viewModel = mViewModel;
        NoActionPlaceholderItem viewModelPlaceholder = null;
        Boolean viewModelDisplayParcelsGetValue = null;

        // 0x18 means the view model was replaced (0x8) or a full refresh was requested (0x10);
        // only then is the placeholder item read again.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // read viewModel.placeholder
                viewModelPlaceholder = viewModel.getPlaceholder();
            }
        }
        // 0x1a is 0x2, 0x8 or 0x10: the theme emitted, the view model changed, or a full refresh.
        // Registering again on each such pass moves the observer to the current view model's
        // LiveData, and passing null removes it.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.themeLiveData
                    viewModelThemeLiveData = viewModel.getThemeLiveData();
                }
                updateLiveDataRegistration(1, viewModelThemeLiveData);


                if (viewModelThemeLiveData != null) {
                    // read viewModel.themeLiveData.getValue()
                    viewModelThemeLiveDataGetValue = viewModelThemeLiveData.getValue();
                }
        }
        // 0x1c is 0x4, 0x8 or 0x10. Example: a new display value sets 0x4, and 0x4 & 0x1c = 0x4.
        // Only this block and the visibility update below run, and the theme and placeholder-item
        // blocks are skipped.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayParcels
                    viewModelDisplayParcels = (LiveData) viewModel.getDisplayParcels();
                }
                updateLiveDataRegistration(2, viewModelDisplayParcels);


                if (viewModelDisplayParcels != null) {
                    // read viewModel.displayParcels.getValue()
                    viewModelDisplayParcelsGetValue = viewModelDisplayParcels.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayParcels.getValue())
                viewModelDisplayParcelsBoolValue = ViewDataBinding.safeUnbox(viewModelDisplayParcelsGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelThemeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Because of safeUnbox, setVisible receives false when the LiveData is missing or
            // holds null.
            ViewAdaptersKt.setVisible(this.placeholder.getRoot(), viewModelDisplayParcelsBoolValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.placeholder.setItem(viewModelPlaceholder);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // These calls depend on no variable, so they run only on full refresh (0x10).
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // The placeholder binding runs last, so the item just set on it is applied in this same
        // pass.
        executeBindingsOn(placeholder);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): viewModel.getThemeLiveData()
        flag 2 (0x4L): viewModel.getDisplayParcels()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
