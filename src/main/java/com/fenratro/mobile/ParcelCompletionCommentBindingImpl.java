/*
 * Connects a comment screen to its view model. The comment text goes into an input field and comes
 * back through an inverse listener. Observed LiveData for comment state, button label, theme and
 * loading drive the save button, the colors and the overlay. Change callbacks, setVariable and
 * invalidateAll only set bits in mDirtyFlags. A requested rebind then runs executeBindings, which
 * snapshots and clears those bits, re-reads just the values whose bits are set, applies them to
 * views and finally runs the three included bindings.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;

public class ParcelCompletionCommentBindingImpl extends ParcelCompletionCommentBinding {

    /**
     * Layout tables passed to mapBindings. They say which slots of the bindings array the include
     * tags fill and which plain id views get slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached to commentInput during the one-time pass, so
     * user edits reach viewModel.comment.
     */
    public final InverseBindingListener commentChangeListener;
    public final ConstraintLayout contentLayout;
    /* dirty flags
        0x1L: progressIndicator
        0x2L: viewModel.getComment()
        0x4L: viewModel.getSharedViewModel().theme
        0x8L: loadingOverlay
        0x10L: viewModel.getCommentState()
        0x20L: viewModel.getSharedViewModel().loading
        0x40L: appBar
        0x80L: viewModel.buttonTextId
        0x100L: viewModel
        0x200L: one-time bindings
    */
    public long mDirtyFlags = -1L;

    static {
        // There are eleven slots: 0 to 5 for tagged views, 6 to 8 for the layouts included under
        // the root at slot 0, and 9 and 10 for the two guides.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"view_appbar", "view_parcel_progress_indicator", "view_loading_overlay"}, new int[]{6, 7, 8},
                new int[]{R.layout.view_appbar, R.layout.view_parcel_progress_indicator, R.layout.view_loading_overlay});
        sViewsWithIds = new SparseIntArray();
        // The guides get slots so mapBindings can find them, but the constructor never keeps them.
        sViewsWithIds.put(R.id.guide_start, 9);
        sViewsWithIds.put(R.id.guide_end, 10);
    }

    public ParcelCompletionCommentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns the views and included bindings by
        // slot.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ParcelCompletionCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot order in the static tables: 5 button, 2 title, 6 app bar, 3
        // layout, 4 input, 8 overlay, 7 progress.
        super(bindingComponent, root,
                (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5],
                (android.widget.TextView) bindings[2],
                (com.fenratro.mobile.AppBarBinding) bindings[6],
                (com.google.android.material.textfield.TextInputLayout) bindings[3],
                (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (com.fenratro.mobile.LoadingOverlayBinding) bindings[8],
                (com.fenratro.mobile.FailureParcelFlowProgressBinding) bindings[7]);
        // Runs when the text in commentInput changes and copies it into the comment LiveData. If
        // viewModel or its comment is null, the edit is dropped without an error.
        this.commentChangeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Inverse of viewModel.comment
                String commentText = TextViewBindingAdapter.getTextString(commentInput);
                ParcelCompletionCommentViewModel viewModel = ParcelCompletionCommentBindingImpl.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> viewModelComment = viewModel.getComment();
                    if (viewModelComment != null) {
                        // Setting the value marks bit 0x2 through the observer, so the rebind
                        // writes the same text back. TextViewBindingAdapter.setText skips text
                        // that has not changed, so this does not loop.
                        viewModelComment.setValue(commentText);
                    }
                }
            }
        };

        // Clears the binding tags that mapBindings used to locate these views; they are not needed
        // once the fields are set.
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        // Links each included binding to this one as its parent.
        setContainedBinding(this.appBar);
        this.commentLayout.setTag(null);
        this.commentInput.setTag(null);
        setContainedBinding(this.loadingOverlay);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.progressIndicator);
        setRootTag(root);
        // Sets the one-time bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 instead of OR-ing it is enough, because every mask tested in
            // executeBindings contains 0x200. This bit alone makes the next pass refresh every
            // view and re-register every LiveData.
            mDirtyFlags = 0x200L;
        }
        appBar.invalidateAll();
        progressIndicator.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            // The cast throws ClassCastException for any other type. Bit 0x100 is part of every
            // value mask, so the next pass re-reads everything the view model supplies.
            this.viewModel = (ParcelCompletionCommentViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Without a lifecycle owner, LiveData fields are not observed. Passing the owner down lets
        // the included bindings observe theirs as well.
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        progressIndicator.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n maps to dirty bit 1 << n, matching the ids given to
        // updateLiveDataRegistration. For example, id 5 (the shared loading LiveData) sets 0x20.
        // Returning true makes the base class schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeProgressIndicator((com.fenratro.mobile.FailureParcelFlowProgressBinding) object, fieldId);
            case 1:
                return onChangeViewModelComment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeSharedViewModelTheme((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeLoadingOverlay((com.fenratro.mobile.LoadingOverlayBinding) object, fieldId);
            case 4:
                return onChangeViewModelCommentState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeSharedViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeAppBar((com.fenratro.mobile.AppBarBinding) object, fieldId);
            case 7:
                return onChangeViewModelButtonTextId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressIndicator(com.fenratro.mobile.FailureParcelFlowProgressBinding ProgressIndicator, int fieldId) {
        // Only a whole-object notice (BR._all) marks this source dirty, and any other field id is
        // ignored. Every handler below follows the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelComment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSharedViewModelTheme(androidx.lifecycle.LiveData<java.lang.String> SharedViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingOverlay(com.fenratro.mobile.LoadingOverlayBinding LoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCommentState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCommentState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSharedViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> SharedViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppBar(com.fenratro.mobile.AppBarBinding AppBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonTextId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelButtonTextId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking the snapshot and clearing under the lock means a change that arrives while views
        // are being set adds fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParcelSuccessfulDeliverySharedViewModel sharedViewModel = null;
        java.lang.String sharedViewModelThemeGetValue = null;
        java.lang.String viewModelCommentGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelButtonTextIdGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSharedViewModelLoadingGetValue = false;
        com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCommentState = false;
        int viewModelHintId = 0;
        int viewModelTitleId = 0;

        // 0x3b6 is every bit except those of the three included bindings (0x1, 0x8, 0x40). Those
        // only need executeBindingsOn at the end, so no view model value is read for them.
        if ((dirtyFlags & 0x3b6L) != 0) {
            // The title and hint ids are plain ints, not LiveData. They are read only on a
            // viewModel change or the one-time pass, because nothing observes them.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel.titleText
                viewModelTitleId = viewModel.getDescriptionResId();
                // read viewModel.hint
                viewModelHintId = viewModel.getHintResId();
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.comment
                MutableLiveData<String> viewModelComment = viewModel != null ? viewModel.getComment() : null;
                // Re-registering on each read moves the observer to the new LiveData when
                // viewModel is swapped, and drops it when the reference is null.
                updateLiveDataRegistration(1, viewModelComment);
                // read viewModel.comment.getValue()
                viewModelCommentGetValue = viewModelComment != null ? viewModelComment.getValue() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.commentState
                LiveData<Boolean> viewModelCommentState = viewModel != null ? viewModel.getCommentState() : null;
                updateLiveDataRegistration(4, viewModelCommentState);
                // safeUnbox turns null into false, so a missing or unset comment state leaves the
                // save button disabled.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCommentState = ViewDataBinding.safeUnbox(viewModelCommentState != null ? viewModelCommentState.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.buttonTextId
                LiveData<Integer> viewModelButtonTextId = viewModel != null ? viewModel.getButtonLabel() : null;
                updateLiveDataRegistration(7, viewModelButtonTextId);
                androidxDatabindingViewDataBindingSafeUnboxViewModelButtonTextIdGetValue = ViewDataBinding.safeUnbox(viewModelButtonTextId != null ? viewModelButtonTextId.getValue() : null);
            }
            // The 0x324 mask covers the theme, loading, viewModel and one-time bits. setStepper
            // under 0x300 also uses this shared view model, and the mask includes those bits. For
            // example, a theme change gives dirtyFlags 0x4, which passes this check and the 0x304
            // check but not 0x320, so only the theme is re-read and applied.
            if ((dirtyFlags & 0x324L) != 0) {
                // read viewModel.sharedViewModel
                sharedViewModel = viewModel != null ? viewModel.getSharedViewModel() : null;
                if ((dirtyFlags & 0x304L) != 0) {
                    // read sharedViewModel.theme
                    LiveData<String> sharedViewModelTheme = sharedViewModel != null ? sharedViewModel.getThemeLiveData() : null;
                    updateLiveDataRegistration(2, sharedViewModelTheme);
                    sharedViewModelThemeGetValue = sharedViewModelTheme != null ? sharedViewModelTheme.getValue() : null;
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    // read sharedViewModel.loading
                    LiveData<Boolean> sharedViewModelLoading = sharedViewModel != null ? sharedViewModel.getProgressLiveData() : null;
                    updateLiveDataRegistration(5, sharedViewModelLoading);
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelLoadingGetValue = ViewDataBinding.safeUnbox(sharedViewModelLoading != null ? sharedViewModelLoading.getValue() : null);
                }
            }
        }
        // Each setter below uses the same mask as the read that feeds it. A local whose read was
        // skipped keeps its default but is never applied.
        if ((dirtyFlags & 0x310L) != 0) {
            this.saveButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCommentState);
        }
        // One theme string colors the save button, toolbar, input layout and loading indicator
        // together.
        if ((dirtyFlags & 0x304L) != 0) {
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.saveButton, sharedViewModelThemeGetValue);
            this.appBar.setToolbarColor(sharedViewModelThemeGetValue);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextInputColors(this.commentLayout, sharedViewModelThemeGetValue);
            this.loadingOverlay.setIndicatorColor(sharedViewModelThemeGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setTextRes(this.saveButton, androidxDatabindingViewDataBindingSafeUnboxViewModelButtonTextIdGetValue);
        }
        // One-time setup, run on the first pass and after invalidateAll: window insets, the back
        // icon, and the text watcher that carries edits back through commentChangeListener.
        if ((dirtyFlags & 0x200L) != 0) {
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.saveButton, false, false, false, false, false, false, true);
            this.appBar.setNavigationIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_24dp));
            // No before, on or after text callbacks are given, so the inverse listener is the only
            // one and it fires on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentChangeListener);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.contentLayout, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setTextRes(this.titleText, viewModelTitleId);
            // A hint id of 0 is the default when viewModel is null. It clears the hint instead of
            // looking up resource 0.
            this.commentLayout.setHint(viewModelHintId != 0 ? this.commentLayout.getContext().getString(viewModelHintId) : null);
            this.progressIndicator.setStepper(sharedViewModel);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, viewModelCommentGetValue);
        }
        // A null loading state unboxes to false, which is what the overlay's visibility is then
        // set from.
        if ((dirtyFlags & 0x320L) != 0) {
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), androidxDatabindingViewDataBindingSafeUnboxSharedViewModelLoadingGetValue);
        }
        // The included bindings run after this binding has pushed color, icon and stepper into
        // them, so those values take effect in the same pass.
        executeBindingsOn(appBar);
        executeBindingsOn(progressIndicator);
        executeBindingsOn(loadingOverlay);
    }
}
