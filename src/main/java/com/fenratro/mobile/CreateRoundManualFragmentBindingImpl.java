/*
 * Binds the manual round-creation screen to its view model by reading LiveData values from
 * CreateRoundManualViewModel, registering for their changes, and pushing them into visibility,
 * enablement, text, color and click handling. Every change source (setVariable, LiveData callbacks
 * through onFieldChange, invalidateAll) only sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and recomputes just the values whose masks
 * they touch. The included scanner and placeholder bindings receive forwarded invalidation,
 * lifecycle owner and pending checks, and they run at the end of each pass.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundManualViewModel;
import com.fenratro.mobile.feature.scanner.EScannerType;
import com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class CreateRoundManualFragmentBindingImpl extends CreateRoundManualFragmentBinding implements OnClickListener.Listener {

    /**
     * There are thirteen binding slots. Slot 4, the ConstraintLayout, holds the two included
     * layouts that fill slots 11 and 12.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

    static {
        // The private constructor casts slot 11 to ScannerBinding and slot 12 to
        // NoActionPlaceholderBinding, so the names, indexes and layout ids here must stay aligned.
        sIncludes.setIncludes(4, new String[]{"view_scanner", "view_no_action_placeholder"},
                new int[]{11, 12},
                new int[]{R.layout.view_scanner, R.layout.view_no_action_placeholder});
    }

    /**
     * Each change source has one bit: 0x1 placeholder, 0x2 mappedState, 0x4 canCreate, 0x8
     * loading, 0x10 mainTasks, 0x20 scanner status, 0x40 scanner, 0x80 view model, 0x100 full
     * refresh. 0x200 and 0x400 are only ever set on the local copy during a pass. Starting at -1
     * marks everything dirty until invalidateAll narrows it to the full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * These are click relays with ids 2 and 1, which tell _internalCallbackOnClick which button
     * was pressed.
     */
    public final OnClickListener createRoundClickListener;
    public final OnClickListener manualBarcodeClickListener;

    /**
     * Maps the inflated tree into 13 slots, resolves the two includes, and hands the array to the
     * private constructor.
     */
    public CreateRoundManualFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private CreateRoundManualFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to views by position: 5 hint, 6 count, 9 add, 10 create, 12 placeholder, 11
        // scanner, 7 list, 2 toolbar. A slot holding a different view type fails the cast with a
        // ClassCastException at construction.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[6], (FloatingActionButton) bindings[9], (ExtendedFloatingActionButton) bindings[10], (NoActionPlaceholderBinding) bindings[12], (ScannerBinding) bindings[11], (RecyclerView) bindings[7], (MaterialToolbar) bindings[2]);
        this.hintText.setTag(null);

        this.countText.setTag(null);

        this.addButton.setTag(null);

        this.createButton.setTag(null);

        // Marks the placeholder as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.placeholder);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);

        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);

        ((ConstraintLayout) bindings[4]).setTag(null);

        this.bottomLayout = (LinearLayout) bindings[8];
        this.bottomLayout.setTag(null);

        setContainedBinding(this.scanner);

        this.recyclerView.setTag(null);

        this.toolbar.setTag(null);

        setRootTag(root);
        // listeners
        createRoundClickListener = new OnClickListener(this, 2);
        // Both listeners are attached to their buttons only in the full-refresh part of
        // executeBindings.
        manualBarcodeClickListener = new OnClickListener(this, 1);
        // Schedules the first pass with only the full-refresh bit set. That bit still satisfies
        // every mask in executeBindings, because each mask includes 0x100.
        invalidateAll();
    }

    /**
     * Replaces the flags with 256 (0x100) rather than or-ing into them. It also invalidates both
     * included layouts, so the whole screen is redrawn on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256;
        }
        scanner.invalidateAll();
        placeholder.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included layout still has dirty flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scanner.hasPendingBindings()) {
            return true;
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 42 is accepted. It stores the view model and sets 0x80, which every
     * view-model mask contains, so all view-model values are reread. Listeners and insets need
     * 0x100, so they are not reapplied. Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (42 == variableId) {
            this.mViewModel = (CreateRoundManualViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Called when an observed source changes. localFieldId is the slot the source was registered
     * under, and returning true requests a rebind. The placeholder include is slot 0, the scanner
     * include is slot 6, and slots 1 to 5 are view-model LiveData.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlaceholder((NoActionPlaceholderBinding) object, fieldId);
            case 1:
                return onChangeViewModelMappedState((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelCanCreate((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelMainTasks((LiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelScannerViewModelScannerStatus((LiveData<EScannerType>) object, fieldId);
            case 6:
                return onChangeScanner((ScannerBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts here. The 0x40 bit it sets, like the placeholder's 0x1, appears in no
     * mask in executeBindings. Such a change therefore only produces a pass that reaches the
     * executeBindingsOn calls for the includes.
     */
    private boolean onChangeScanner(ScannerBinding Scanner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every LiveData handler below follows the same rule: fieldId 0 sets that source's own bit and
     * returns true, and other ids are ignored.
     */
    private boolean onChangeViewModelMappedState(LiveData<Boolean> ViewModelMappedState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanCreate(LiveData<Boolean> ViewModelCanCreate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMainTasks(LiveData<String> ViewModelMainTasks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScannerViewModelScannerStatus(LiveData<EScannerType> ViewModelScannerViewModelScannerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaceholder(NoActionPlaceholderBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to both included bindings, so their LiveData is observed under the
     * same lifecycle as this one.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        scanner.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The dirty bits are copied and cleared under the lock. A change that arrives mid-pass
     * therefore sets fresh bits for another pass instead of being lost. The locals default to
     * false, 0 or null, and that is what the views get when the view model or a LiveData is null.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMappedStateGetValue = false;
        LiveData<Boolean> viewModelMappedState = null;
        EScannerType scannerType = null;
        boolean viewModelMappedStateGetValueInverse = false;
        int viewModelTitleResId = 0;
        LiveData<Boolean> viewModelCanCreate = null;
        boolean viewModelCanCreateGetValue = false;
        MutableLiveData<Boolean> viewModelLoading = null;
        LiveData<String> viewModelMainTasks = null;
        NoActionPlaceholderItem viewModelPlaceholderItem = null;
        boolean viewModelScannerViewModelScannerStatusValueNotC71 = false;
        boolean viewModelScannerViewModelScannerStatusValueC71 = false;
        boolean viewModelLoadingGetValue = false;
        String viewModelMainTasksGetValue = null;
        LiveData<EScannerType> viewModelScannerViewModelScannerStatus = null;
        CreateRoundManualViewModel viewModel = mViewModel;
        boolean hasLoadingOrEmpty = false;

        // 0x1be is the union of every view-model mask. A pass caused only by the includes (0x1 or
        // 0x40) skips all reads.
        if ((dirtyFlags & 0x1beL) != 0) {


            // For example, a mappedState change sets 0x2, so only this block reruns. A value of
            // true hides the create button and the list and shows the placeholder. A value of
            // false does the reverse.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mappedState
                        viewModelMappedState = viewModel.getMappedState();
                    }
                // Slot 1 is re-registered on every reread, so swapping view models moves
                // observation to the new LiveData. Passing null drops the previous registration.
                updateLiveDataRegistration(1, viewModelMappedState);


                if (viewModelMappedState != null) {
                    // read viewModel.mappedState.getValue()
                    viewModelMappedStateGetValue = ViewDataBinding.safeUnbox(viewModelMappedState.getValue());
                }


                // read !viewModel.mappedState.getValue()
                viewModelMappedStateGetValueInverse = !(viewModelMappedStateGetValue);
            }
            // Title and placeholder item are plain reads that are not observed. They refresh only
            // when the view model is set again or on a full refresh.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleResId
                        viewModelTitleResId = viewModel.getTitleResId();
                        // read viewModel.placeholderItem
                        viewModelPlaceholderItem = viewModel.getPlaceholderItem();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canCreate
                        viewModelCanCreate = viewModel.getCanCreate();
                    }
                updateLiveDataRegistration(2, viewModelCanCreate);


                if (viewModelCanCreate != null) {
                    // read viewModel.canCreate.getValue()
                    viewModelCanCreateGetValue = ViewDataBinding.safeUnbox(viewModelCanCreate.getValue());
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainTasks
                        viewModelMainTasks = viewModel.getMainTasks();
                    }
                updateLiveDataRegistration(4, viewModelMainTasks);


                if (viewModelMainTasks != null) {
                    // read viewModel.mainTasks.getValue()
                    viewModelMainTasksGetValue = viewModelMainTasks.getValue();
                }
            }
            // 0x1a8 includes the loading bit 0x8 because loading alone cannot decide countText. A
            // loading change rereads the scanner status to learn whether loading counts.
            if ((dirtyFlags & 0x1a8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scannerViewModel.observeScannerStatus()
                        viewModelScannerViewModelScannerStatus = viewModel.getScannerViewModel().observeScannerStatus();
                    }
                updateLiveDataRegistration(5, viewModelScannerViewModelScannerStatus);


                if (viewModelScannerViewModelScannerStatus != null) {
                    // read viewModel.scannerViewModel.observeScannerStatus().getValue()
                    scannerType = viewModelScannerViewModelScannerStatus.getValue();
                }


                // The extra 0x1a0 test leaves this false on a loading-only pass. hintText is only
                // updated under 0x1a0, so that false value never reaches it.
                viewModelScannerViewModelScannerStatusValueNotC71 = (dirtyFlags & 0x1a0L) != 0 && scannerType != EScannerType.C71;
                // A null status, which is also the result when there is no view model, counts as
                // not C71.
                viewModelScannerViewModelScannerStatusValueC71 = scannerType == EScannerType.C71;

                // the loading state is only read for the C71 scanner
                if (viewModelScannerViewModelScannerStatusValueC71) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // This block runs only when this same pass found status C71, because 0x400 never lives in
        // mDirtyFlags.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            // Slot 3 is registered here, and only on passes that took the C71 branch.
            updateLiveDataRegistration(3, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }
        }

        // For example, status C71 with loading true makes this true and shows countText. Any other
        // status gives false, whatever loading holds.
        if ((dirtyFlags & 0x1a8L) != 0) {

                hasLoadingOrEmpty = (viewModelScannerViewModelScannerStatusValueC71) && (viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            ViewAdaptersKt.setVisible(this.hintText, viewModelScannerViewModelScannerStatusValueNotC71);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {

            ViewAdaptersKt.setVisible(this.countText, hasLoadingOrEmpty);
        }
        // Click listeners and the InsetterBindingAdapters.a calls do not depend on the view model,
        // so they run only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {

            this.addButton.setOnClickListener(manualBarcodeClickListener);

            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.createButton, createRoundClickListener);


            InsetterBindingAdapters.a(this.scrollView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.bottomLayout, false, false, false, false, false, false, true);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // The mainTasks string colors both the create button and the app bar. Null is passed
        // through when the view model or its value is missing.
        if ((dirtyFlags & 0x190L) != 0) {

            PrimaryColorAdaptersKt.applyPrimaryColor(this.createButton, viewModelMainTasksGetValue);

            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelMainTasksGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.createButton.setEnabled(viewModelCanCreateGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.createButton.setText(viewModelTitleResId);


                this.placeholder.setItem(viewModelPlaceholderItem);


                // The scanner include receives the whole screen view model and gets it again
                // whenever the view model changes.
                this.scanner.setViewModel(viewModel);

            // Resource id 0 means no title, so an empty string is set instead of looking up id 0.
            if (viewModelTitleResId != 0) {
                this.toolbar.setTitle(viewModelTitleResId);
            } else {
                this.toolbar.setTitle("");
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            ViewAdaptersKt.setVisible(this.createButton, viewModelMappedStateGetValueInverse);


                ViewAdaptersKt.setVisible(this.placeholder.getRoot(), viewModelMappedStateGetValue);


            ViewAdaptersKt.setVisible(this.recyclerView, viewModelMappedStateGetValueInverse);
        }
        // The includes run last, after this pass has pushed their new variables and visibility.
        executeBindingsOn(scanner);
        executeBindingsOn(placeholder);
    }

    // sourceId 1: add barcode button, sourceId 2: create round button
    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // With a null view model neither click does anything. Ids other than 1 and 2 are ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                CreateRoundManualViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("CreateRoundManualViewModel", "onCreateRoundClicked");
                    viewModel.createRound(false);
                }
            }
        } else {
            CreateRoundManualViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ((FenratroLogService) viewModel.getLogService()).logUserAction("CreateRoundManualViewModel", "onManualBarcodeClicked");
                // The add-barcode click does not act directly. It logs the action, then posts a
                // one-shot AddBarcode event wrapped in Consumable for whoever observes getEvents.
                viewModel.getEvents().setValue(new Consumable<>(CreateRoundManualViewModel.Event.AddBarcode.INSTANCE));
            }
        }
    }
}
