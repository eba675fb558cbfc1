/*
 * Binds the language screen to a LanguageViewModel. The theme LiveData colours the app bar and
 * list edge effect and sets the loading layout's title, while the loading LiveData swaps the list
 * and the loading layout. setVariable stores the view model and sets bit 0x8. onFieldChange turns
 * LiveData updates into bits 0x2 and 0x4. executeBindings re-reads only the affected LiveData,
 * applies it, then runs the included loading binding. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to that included binding.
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
import com.fenratro.mobile.feature.profile.language.LanguageViewModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class LanguageBindingImpl extends LanguageBinding {

    /**
     * Registers view_loading as an include under the view at index 0, placed at view index 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    // One bit per observed field (loading layout, theme, isLoading, viewModel); 0x10 requests a full rebind
    public long mDirtyFlags;

    static {
        includedLayouts.setIncludes(0,
            new String[] {"view_loading"},
            new int[] {4},
            new int[] {R.layout.view_loading});
    }

    public LanguageBindingImpl(DataBindingComponent component, View view, AppBarLayout layout, RecyclerView view1,
            LoadingBinding binding, MaterialToolbar toolbar) {
        super(component, view, layout, view1, binding, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty bits, so it needs an explicit invalidation as
        // well.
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
        // Work still pending in the included layout counts as pending for the whole screen.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The same owner is handed to the included binding, so both bindings share one lifecycle.
        loadingLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the view model's id. The field is written directly here, since no separate setter
        // exists.
        if (42 == variableId) {
            this.viewModel = (LanguageViewModel) variable;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 match the updateLiveDataRegistration calls in executeBindings. An unknown
        // slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((LoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTheme((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(LoadingBinding LoadingLayout, int fieldId) {
        // Only fieldId 0 sets the bit and returns true. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTheme(LiveData ViewModelTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageViewModel viewModel = this.viewModel;
        boolean viewModelIsNotLoading = false;
        String viewModelThemeString = null;
        boolean viewModelIsLoadingUnboxed;

        // 0x1e combines theme 0x2, loading 0x4, view model 0x8 and full rebind 0x10. A change
        // reported only by the loading layout (0x1) skips reading the view model entirely.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a is the theme bit, the view-model bit or a full rebind. Swapping the view model
            // therefore re-reads the theme too.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelTheme;
                if (viewModel != null) {
                    viewModelTheme = viewModel.getThemeLiveData();
                } else {
                    viewModelTheme = null;
                }
                // Registering on each pass moves slot 1's observer to whatever LiveData the
                // current view model returns. A null view model passes null.
                updateLiveDataRegistration(1, viewModelTheme);
                if (viewModelTheme != null) {
                    viewModelThemeString = (String) viewModelTheme.getValue();
                } else {
                    viewModelThemeString = null;
                }
            } else {
                viewModelThemeString = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(2, viewModelIsLoading);
                // safeUnbox turns a null value or a missing LiveData into false. Until isLoading
                // emits true, the list is shown and the loading layout is hidden.
                viewModelIsLoadingUnboxed = ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                viewModelIsNotLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsLoadingUnboxed));
            } else {
                viewModelIsLoadingUnboxed = false;
            }
        } else {
            viewModelIsLoadingUnboxed = false;
        }
        // When the view model or its value is missing, null is passed to all three consumers.
        if ((dirtyFlags & 0x1aL) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelThemeString);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelThemeString);
            this.loadingLayout.setTitle(viewModelThemeString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The list and the loading root always take opposite visibility, since one flag is the
            // negation of the other.
            ViewAdaptersKt.setVisible(this.recyclerView, viewModelIsNotLoading);
            ViewAdaptersKt.setVisible(this.loadingLayout.getRoot(), viewModelIsLoadingUnboxed);
        }
        // Only a full rebind (0x10) applies the loading message and the toolbar call. LiveData
        // updates never repeat them.
        if ((dirtyFlags & 0x10L) != 0) {
            // The message string is resolved through the root view's resources.
            this.loadingLayout.setMessage(getRoot().getResources().getString(R.string.loading_data));
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // This runs last, after title and message have been set on the loading binding, so the
        // included layout shows them in this same pass.
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }
}
