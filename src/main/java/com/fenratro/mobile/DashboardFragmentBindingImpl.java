/*
 * Drives the dashboard screen from DashboardViewModel. Each included binding and each of three
 * LiveData values (theme color string, rounds-content flag, loading flag) owns a dirty bit: 0x1,
 * 0x2, 0x4, 0x8 and 0x10. The view model has 0x20 and a full refresh has 0x40. executeBindings
 * reads each LiveData only when its bit, the view-model bit or the full bit is set, and registers
 * it so later changes reach onFieldChange. It then colors the app bar, overlay indicator and list
 * edge effect, toggles the placeholder and overlay, and sets up insets on a full refresh.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.dashboard.DashboardViewModel;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class DashboardFragmentBindingImpl extends DashboardFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The root at slot 0 includes the loading overlay at slot 6, and the ConstraintLayout at
        // slot 3 includes the no-action placeholder at slot 5; mapBindings fills 7 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"view_loading_overlay"},
            new int[] {6},
            new int[] {R.layout.view_loading_overlay});
        sIncludes.setIncludes(3,
            new String[] {"view_no_action_placeholder"},
            new int[] {5},
            new int[] {R.layout.view_no_action_placeholder});
    }
    /**
     * Kept as a field because the inset setup in executeBindings targets this container.
     */
    @NonNull
    public final ConstraintLayout mboundView3;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public DashboardFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (NoActionPlaceholderBinding) bindings[5]
            , (LoadingOverlayBinding) bindings[6]
            , (RecyclerView) bindings[4]
            , (MaterialToolbar) bindings[2]
            );
        this.appBar.setTag(null);
        // Makes this binding the container of both included bindings, so their rebind requests go
        // through this one.
        setContainedBinding(this.noActionPlaceholder);
        setContainedBinding(this.loadingOverlay);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and every mask in executeBindings (0x60, 0x64, 0x68, 0x70,
                // 0x40) includes it, so a full refresh reaches every branch.
                mDirtyFlags = 0x40L;
        }
        noActionPlaceholder.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noActionPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // 42 is the view model id. Bit 0x20 is part of every data mask, so a new model makes all
        // LiveData be read again and registered again.
        if (42 == variableId) {
            this.mViewModel = (DashboardViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0–4 are the loading overlay, the placeholder, the theme LiveData, the
        // rounds-content LiveData and the loading LiveData; ids 2–4 match the
        // updateLiveDataRegistration slots in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 1 :
                return onChangeNoActionPlaceholder((NoActionPlaceholderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelThemeLiveData((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelRoundsContent((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding loadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoActionPlaceholder(NoActionPlaceholderBinding noActionPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeLiveData(LiveData<String> ViewModelThemeLiveData, int fieldId) {
        // A change of the theme value sets 0x4, which the 0x64 mask picks up on the next pass;
        // field ids other than BR._all are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundsContent(LiveData<Boolean> ViewModelRoundsContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        // These defaults apply when the view model or a LiveData is null: a null color string,
        // false for both flags and a null placeholder item.
        String viewModelThemeLiveDataGetValue = null;
        LiveData<String> viewModelThemeLiveData = null;
        LiveData<Boolean> viewModelRoundsContent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRoundsContentGetValue = false;
        boolean viewModelIsLoadingGetValue = false;
        MutableLiveData<Boolean> viewModelIsLoading = null;
        NoActionPlaceholderItem viewModelNoRoundsPlaceholder = null;
        DashboardViewModel viewModel = mViewModel;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRoundsContentGetValue1 = null;
        Boolean viewModelIsLoadingGetValue1 = null;

        // The placeholder item depends only on the view model, so its mask 0x60 leaves out the
        // LiveData bits.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    viewModelNoRoundsPlaceholder = viewModel.getNoRoundsPlaceholder();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    viewModelThemeLiveData = viewModel.getThemeLiveData();
                }
                // Registering slot 2 with the current LiveData, or with null, replaces any earlier
                // registration, so after a new view model is set only its theme LiveData is
                // observed.
                updateLiveDataRegistration(2, viewModelThemeLiveData);


                if (viewModelThemeLiveData != null) {
                    viewModelThemeLiveDataGetValue = viewModelThemeLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    viewModelRoundsContent = viewModel.getRoundsContent();
                }
                updateLiveDataRegistration(3, viewModelRoundsContent);


                if (viewModelRoundsContent != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRoundsContentGetValue1 = viewModelRoundsContent.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                // passes false to setVisible for the placeholder.
                androidxDatabindingViewDataBindingSafeUnboxViewModelRoundsContentGetValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelRoundsContentGetValue1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(4, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue1 = viewModelIsLoading.getValue();
                }


                // An unset loading value is unboxed to false in the same way, so the overlay
                // receives false.
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The same theme string, null when unset, goes to the app bar background, the overlay
            // indicator and the list edge effect.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelThemeLiveDataGetValue);
            this.loadingOverlay.setIndicatorColor(viewModelThemeLiveDataGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelThemeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The placeholder's visibility takes the rounds-content value directly.
            ViewAdaptersKt.setVisible(this.noActionPlaceholder.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelRoundsContentGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.noActionPlaceholder.setItem(viewModelNoRoundsPlaceholder);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Inset handling is set up only on a full refresh, with a different set of flags for
            // the content container and for the toolbar.
            InsetterBindingAdapters.a(this.mboundView3, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // The included bindings run their own passes after this pass has given them their color,
        // item and visibility.
        executeBindingsOn(noActionPlaceholder);
        executeBindingsOn(loadingOverlay);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this binding.
        noActionPlaceholder.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }
}
