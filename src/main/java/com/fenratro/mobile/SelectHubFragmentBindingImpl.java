/*
 * Connects the select-hub screen's views to a SelectHubViewModel. It finds the views once, watches
 * nine of the view model's LiveData values and both included placeholder bindings, and pushes
 * their current values into the views. A change notice arrives through onFieldChange, which sets
 * one bit in mDirtyFlags. A later executeBindings takes and clears those bits, re-reads only the
 * values whose bits are set, and updates only the affected views. setVariable must supply the view
 * model before anything but false or null defaults is shown, and the three date controls send
 * their clicks back through _internalCallbackOnClick, which uses whichever view model is set at
 * click time.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenratro.mobile.feature.driver.mission.select.hub.SelectHubViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.DynamicPlaceholderItem;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

import java.time.OffsetDateTime;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implements the click listener interface, so each OnClickListener callback, built with a numeric
 * id, calls back into this binding instead of holding its own logic.
 */
public class SelectHubFragmentBindingImpl extends SelectHubFragmentBinding implements OnClickListener.Listener {

    /**
     * Thirteen binding slots in all; the static block records which of them come from included
     * layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps the ids of views that are found by id instead of by tag to their slot in the bindings
     * array.
     */
    public static final SparseIntArray viewsWithIds;
    // Bits 0-10 track the observed fields, bit 11 the view model, bit 12 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * The container that holds both included placeholders; it is slot 3 in the include table.
     */
    public final ConstraintLayout mboundView3;
    /**
     * Progress indicator whose visibility follows isLoadingVisible and whose color follows the
     * rounds string.
     */
    public final CircularProgressIndicator mboundView8;
    /**
     * Built once in the constructor and attached only on a full rebind.
     */
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback1;

    static {
        // Slot 3, the ConstraintLayout, contains both included layouts: the dynamic placeholder
        // fills slot 9 and the no-action placeholder fills slot 10, matching the casts in the
        // private constructor.
        SelectHubFragmentBindingImpl.includedLayouts.setIncludes(3, new String[] { "view_dynamic_placeholder", "view_no_action_placeholder" }, new int[] { 9, 10 }, new int[] { R.layout.view_dynamic_placeholder, R.layout.view_no_action_placeholder });
        viewsWithIds = new SparseIntArray();
        // date_divider gets slot 11 but is neither passed to the base class nor kept in a field.
        SelectHubFragmentBindingImpl.viewsWithIds.put(R.id.date_divider, 11);
        SelectHubFragmentBindingImpl.viewsWithIds.put(R.id.hubs, 12);
    }

    /**
     * mapBindings walks the view tree from root and fills a 13-slot array using the include and id
     * tables above, then hands the array to the private constructor.
     */
    public SelectHubFragmentBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, SelectHubFragmentBindingImpl.includedLayouts, SelectHubFragmentBindingImpl.viewsWithIds));
    }

    private SelectHubFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts depend on the slot numbers in the static block; a slot holding a different
        // view type fails here with ClassCastException.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (ImageButton) bindings[6], (ImageButton) bindings[5], (TextView) bindings[4], (Group) bindings[7], (NoActionPlaceholderBinding) bindings[10], (RecyclerView) bindings[12], (DynamicPlaceholderBinding) bindings[9], (MaterialToolbar) bindings[2]);
        // All bits start set; invalidateAll below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Tags are cleared once mapBindings has used them to locate each view.
        this.appBarLayout.setTag(null);
        this.nextDayButton.setTag(null);
        this.previousDayButton.setTag(null);
        this.selectedDateText.setTag(null);
        this.contentGroup.setTag(null);
        // Ties the included binding to this one as its container.
        this.setContainedBinding(this.noActionPlaceholder);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (CircularProgressIndicator) bindings[8];
        this.mboundView8.setTag(null);
        this.setContainedBinding(this.dynamicPlaceholder);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be found from there.
        this.setRootTag(root);
        // These numbers are the viewId cases handled in _internalCallbackOnClick.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        // Requests the first bind, so every view gets its initial state even before a view model
        // is set.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // 42 is the variable id of viewModel; any other id returns false, telling the caller this
        // layout has no such variable.
        if (42 == variableId) {
            this.viewModel = (SelectHubViewModel) variable;
            synchronized (this) {
                // Bit 11 alone selects every view-model-dependent branch in executeBindings,
                // because each of their masks contains 2048; it does not re-attach the click
                // listeners, which need bit 12.
                this.mDirtyFlags |= 2048L;
            }
            this.notifyPropertyChanged(42);
            // Asks for a rebind; the new view model's values are read only when executeBindings
            // runs.
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; pending work in either included binding counts as well.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.dynamicPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (this.noActionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: bit 12 is part of every mask in executeBindings, so it
            // alone forces all branches, including the one-time listener setup.
            this.mDirtyFlags = 4096L;
        }
        // The included bindings are invalidated too, since a full rebind pushes new items into
        // them.
        this.dynamicPlaceholder.invalidateAll();
        this.noActionPlaceholder.invalidateAll();
        this.requestRebind();
    }

    /**
     * @return  is the dynamicPlaceholder variability reported?
     */
    private boolean onChangeViewModelDynamicPlaceholder(final LiveData<DynamicPlaceholderItem> ViewModelDynamicPlaceholder, final int fieldId) {
        // Only a whole-object change notice (BR._all) counts; any other fieldId returns false and
        // leaves mDirtyFlags as it was. Bit 5 is the slot that executeBindings fills from
        // getErrorPlaceholder.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return  is the flowState variability reported?
     */
    private boolean onChangeViewModelFlowState(final LiveData<Boolean> ViewModelFlowState, final int fieldId) {
        // Bit 0 drives contentGroup's visibility in executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return  is the isDifferentDay variability reported?
     */
    private boolean onChangeViewModelIsDifferentDay(final LiveData<Boolean> ViewModelIsDifferentDay, final int fieldId) {
        // Bit 1 decides whether previousDayButton is enabled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return  is the noActionPlaceholder variability reported?
     */
    private boolean onChangeNoActionPlaceholder(final NoActionPlaceholderBinding NoActionPlaceholder, final int fieldId) {
        // Bit 2 marks the no-action placeholder binding as changed, which makes hasPendingBindings
        // report true.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return  is the isWithinWeek variability reported?
     */
    private boolean onChangeViewModelIsWithinWeek(final LiveData<Boolean> ViewModelIsWithinWeek, final int fieldId) {
        // Bit 3 decides whether nextDayButton is enabled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return  is the isContentVisible variability reported?
     */
    private boolean onChangeViewModelIsContentVisible(final LiveData<Boolean> ViewModelIsContentVisible, final int fieldId) {
        // Bit 4 drives the visibility of the no-action placeholder's root view.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return  is the roundsLiveData variability reported?
     */
    private boolean onChangeViewModelRoundsLiveData(final LiveData<String> ViewModelRoundsLiveData, final int fieldId) {
        // Bit 7 triggers recoloring of the app bar and the progress indicator.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return  is the selectedDateText variability reported?
     */
    private boolean onChangeViewModelSelectedDateText(final LiveData<String> ViewModelSelectedDateText, final int fieldId) {
        // Bit 8 refreshes the selected date text.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return  is the isLoadingVisible variability reported?
     */
    private boolean onChangeViewModelIsLoadingVisible(final LiveData<Boolean> ViewModelIsLoadingVisible, final int fieldId) {
        // Bit 10 drives the progress indicator's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return  is the isErrorVisible variability reported?
     */
    private boolean onChangeViewModelIsErrorVisible(final LiveData<Boolean> ViewModelIsErrorVisible, final int fieldId) {
        // Bit 6 drives the visibility of the dynamic placeholder's root view.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration in executeBindings;
        // slots 2 and 9 belong to the included bindings. An id outside 0 to 10 matches no case and
        // returns false.
        boolean returnValue = false;
        switch (localFieldId) {
            case 0 :
                // Unchecked cast: slot 0 is registered only with the LiveData returned by
                // getFlowState.
                returnValue = this.onChangeViewModelFlowState((LiveData<Boolean>) object, fieldId);
            break;
            case 1 :
                returnValue = this.onChangeViewModelIsDifferentDay((LiveData<Boolean>) object, fieldId);
            break;
            case 2 :
                returnValue = this.onChangeNoActionPlaceholder((NoActionPlaceholderBinding) object, fieldId);
            break;
            case 3 :
                returnValue = this.onChangeViewModelIsWithinWeek((LiveData<Boolean>) object, fieldId);
            break;
            case 4 :
                returnValue = this.onChangeViewModelIsContentVisible((LiveData<Boolean>) object, fieldId);
            break;
            case 5 :
                returnValue = this.onChangeViewModelDynamicPlaceholder((LiveData<DynamicPlaceholderItem>) object, fieldId);
            break;
            case 6 :
                returnValue = this.onChangeViewModelIsErrorVisible((LiveData<Boolean>) object, fieldId);
            break;
            case 7 :
                returnValue = this.onChangeViewModelRoundsLiveData((LiveData<String>) object, fieldId);
            break;
            case 8 :
                returnValue = this.onChangeViewModelSelectedDateText((LiveData<String>) object, fieldId);
            break;
            case 9 :
                returnValue = this.onChangeDynamicPlaceholder((DynamicPlaceholderBinding) object, fieldId);
            break;
            case 10 :
                returnValue = this.onChangeViewModelIsLoadingVisible((LiveData<Boolean>) object, fieldId);
            break;
        }
        return returnValue;
    }

    /**
     * @return  is the dynamicPlaceholder variability reported?
     */
    private boolean onChangeDynamicPlaceholder(final DynamicPlaceholderBinding DynamicPlaceholder, final int fieldId) {
        // Bit 9 marks the dynamic placeholder binding as changed, so hasPendingBindings reports
        // true.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings, so their LiveData observation follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.dynamicPlaceholder.setLifecycleOwner(lifecycleOwner);
        this.noActionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change notice that arrives while views
        // are updating sets a fresh bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final SelectHubViewModel viewModel = this.viewModel;
        // Locals default to false or null and are overwritten only when their bit is set; the same
        // mask gates the matching view update below, so a default never reaches a view whose bit
        // was clear.
        boolean safeUnboxViewModelFlowState = false;
        String viewModelRoundsLiveDataGetValue = null;
        DynamicPlaceholderItem viewModelDynamicPlaceholderGetValue = null;
        String viewModelSelectedDateTextGetValue = null;
        NoActionPlaceholderItem viewModelNoRoundsPlaceholder = null;
        boolean safeUnboxViewModelIsDifferentDay = false;
        boolean safeUnboxViewModelIsWithinWeek = false;
        boolean safeUnboxViewModelIsContentVisible = false;
        boolean safeUnboxViewModelIsErrorVisible = false;
        boolean safeUnboxViewModelIsLoadingVisible = false;
        // 7675 covers every bit except 2 and 9, the included-binding bits, so a change in an
        // included binding alone skips all view model reads.
        if ((dirtyFlags & 7675L) != 0) {
            // 6145 is bits 0, 11 and 12. With no view model the LiveData is null, slot 0 is
            // re-registered with null, and safeUnbox turns the missing value into false.
            if ((dirtyFlags & 6145L) != 0) {
                final LiveData viewModelFlowState = viewModel != null ? viewModel.getFlowState() : null;
                this.updateLiveDataRegistration(0, viewModelFlowState);
                safeUnboxViewModelFlowState = ViewDataBinding.safeUnbox(viewModelFlowState != null ? (Boolean) viewModelFlowState.getValue() : null);
            }
            if ((dirtyFlags & 6146L) != 0) {
                final LiveData viewModelIsDifferentDay = viewModel != null ? viewModel.isDifferentDay() : null;
                this.updateLiveDataRegistration(1, viewModelIsDifferentDay);
                safeUnboxViewModelIsDifferentDay = ViewDataBinding.safeUnbox(viewModelIsDifferentDay != null ? (Boolean) viewModelIsDifferentDay.getValue() : null);
            }
            // Example: if only isWithinWeek changes, the flags are 8; 8 & 7675 and 8 & 6152 are
            // both nonzero, so only isWithinWeek is re-read and only nextDayButton.setEnabled
            // runs.
            if ((dirtyFlags & 6152L) != 0) {
                final LiveData viewModelIsWithinWeek = viewModel != null ? viewModel.isWithinWeek() : null;
                this.updateLiveDataRegistration(3, viewModelIsWithinWeek);
                safeUnboxViewModelIsWithinWeek = ViewDataBinding.safeUnbox(viewModelIsWithinWeek != null ? (Boolean) viewModelIsWithinWeek.getValue() : null);
            }
            // noRoundsPlaceholder is a plain value, not LiveData, so it is read only when the view
            // model is replaced or on a full rebind; 6144 is bits 11 and 12.
            if ((dirtyFlags & 6144L) != 0 && viewModel != null) {
                viewModelNoRoundsPlaceholder = viewModel.getNoRoundsPlaceholder();
            }
            if ((dirtyFlags & 6160L) != 0) {
                final LiveData viewModelIsContentVisible = viewModel != null ? viewModel.isContentVisible() : null;
                this.updateLiveDataRegistration(4, viewModelIsContentVisible);
                safeUnboxViewModelIsContentVisible = ViewDataBinding.safeUnbox(viewModelIsContentVisible != null ? (Boolean) viewModelIsContentVisible.getValue() : null);
            }
            if ((dirtyFlags & 6176L) != 0) {
                // Slot 5 holds getErrorPlaceholder's LiveData; its item value is passed on
                // unchanged, including null.
                final LiveData viewModelDynamicPlaceholder = viewModel != null ? viewModel.getErrorPlaceholder() : null;
                this.updateLiveDataRegistration(5, viewModelDynamicPlaceholder);
                viewModelDynamicPlaceholderGetValue = viewModelDynamicPlaceholder != null ? (DynamicPlaceholderItem) viewModelDynamicPlaceholder.getValue() : null;
            }
            if ((dirtyFlags & 6208L) != 0) {
                final LiveData viewModelIsErrorVisible = viewModel != null ? viewModel.isErrorVisible() : null;
                this.updateLiveDataRegistration(6, viewModelIsErrorVisible);
                safeUnboxViewModelIsErrorVisible = ViewDataBinding.safeUnbox(viewModelIsErrorVisible != null ? (Boolean) viewModelIsErrorVisible.getValue() : null);
            }
            if ((dirtyFlags & 6272L) != 0) {
                final LiveData viewModelRoundsLiveData = viewModel != null ? viewModel.getRoundsLiveData() : null;
                this.updateLiveDataRegistration(7, viewModelRoundsLiveData);
                viewModelRoundsLiveDataGetValue = viewModelRoundsLiveData != null ? (String) viewModelRoundsLiveData.getValue() : null;
            }
            if ((dirtyFlags & 6400L) != 0) {
                final LiveData viewModelSelectedDateText = viewModel != null ? viewModel.getSelectedDateText() : null;
                this.updateLiveDataRegistration(8, viewModelSelectedDateText);
                viewModelSelectedDateTextGetValue = viewModelSelectedDateText != null ? (String) viewModelSelectedDateText.getValue() : null;
            }
            // 7168 is bits 10, 11 and 12.
            if ((dirtyFlags & 7168L) != 0) {
                final LiveData viewModelIsLoadingVisible = viewModel != null ? viewModel.isLoadingVisible() : null;
                this.updateLiveDataRegistration(10, viewModelIsLoadingVisible);
                safeUnboxViewModelIsLoadingVisible = ViewDataBinding.safeUnbox(viewModelIsLoadingVisible != null ? (Boolean) viewModelIsLoadingVisible.getValue() : null);
            }
        }
        if ((dirtyFlags & 6272L) != 0) {
            // The same rounds string feeds both color adapters, and a null string is passed on as
            // it is.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelRoundsLiveDataGetValue);
            PrimaryColorAdaptersKt.applyCircularIndicatorColor(this.mboundView8, viewModelRoundsLiveDataGetValue);
        }
        if ((dirtyFlags & 6152L) != 0) {
            this.nextDayButton.setEnabled(safeUnboxViewModelIsWithinWeek);
        }
        // Bit 12 only: the listeners and inset calls do not depend on the view model, so they run
        // once; the callbacks look up this.viewModel at click time.
        if ((dirtyFlags & 4096L) != 0) {
            this.nextDayButton.setOnClickListener(this.mCallback3);
            this.previousDayButton.setOnClickListener(this.mCallback2);
            this.selectedDateText.setOnClickListener(this.mCallback1);
            InsetterBindingAdapters.a(this.mboundView3, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 6146L) != 0) {
            this.previousDayButton.setEnabled(safeUnboxViewModelIsDifferentDay);
        }
        if ((dirtyFlags & 6400L) != 0) {
            TextViewBindingAdapter.setText(this.selectedDateText, viewModelSelectedDateTextGetValue);
        }
        if ((dirtyFlags & 6145L) != 0) {
            // contentGroup's visibility follows flowState, while the no-action placeholder's
            // visibility follows isContentVisible.
            ViewAdaptersKt.setVisible(this.contentGroup, safeUnboxViewModelFlowState);
        }
        if ((dirtyFlags & 6160L) != 0) {
            ViewAdaptersKt.setVisible(this.noActionPlaceholder.getRoot(), safeUnboxViewModelIsContentVisible);
        }
        if ((dirtyFlags & 6144L) != 0) {
            this.noActionPlaceholder.setItem(viewModelNoRoundsPlaceholder);
        }
        if ((dirtyFlags & 7168L) != 0) {
            ViewAdaptersKt.setVisible(this.mboundView8, safeUnboxViewModelIsLoadingVisible);
        }
        if ((dirtyFlags & 6208L) != 0) {
            ViewAdaptersKt.setVisible(this.dynamicPlaceholder.getRoot(), safeUnboxViewModelIsErrorVisible);
        }
        if ((dirtyFlags & 6176L) != 0) {
            this.dynamicPlaceholder.setItem(viewModelDynamicPlaceholderGetValue);
        }
        // The included bindings run last, after their items were set above, so they show the new
        // items in this same pass.
        ViewDataBinding.executeBindingsOn(this.dynamicPlaceholder);
        ViewDataBinding.executeBindingsOn(this.noActionPlaceholder);
    }

    @Override
    public final void _internalCallbackOnClick(final View sourceView, final int viewId) {
        // The viewId values are the ids given to the three callbacks in the constructor: 1 is
        // selectedDateText, 2 is previousDayButton and 3 is nextDayButton. With no view model set,
        // a click does nothing.
        switch(viewId) {
            case 1 :
            {
                final SelectHubViewModel viewModelNullCheck = this.viewModel;
                if (viewModelNullCheck != null) {
                    ((FenratroLogService) viewModelNullCheck.getLogService()).logUserAction("SelectHubViewModel", "onSelectDateClicked");
                    // Wraps the SelectDate event in a Consumable and sets it as the value of
                    // getMutableDate.
                    viewModelNullCheck.getMutableDate().setValue(new Consumable<>(SelectHubViewModel.Event.SelectDate.INSTANCE));
                }
            }
            break;
            case 2 :
            {
                final SelectHubViewModel viewModelNullCheck = this.viewModel;
                if (viewModelNullCheck != null) {
                    ((FenratroLogService) viewModelNullCheck.getLogService()).logUserAction("SelectHubViewModel", "onPreviousDayClicked");
                    // The selected date lives in the round selection flow view model's state flow,
                    // and writing a new value there is what moves the screen to another day.
                    final MutableStateFlow selectedDate = viewModelNullCheck.getRoundSelectionFlowViewModel().getScreenStateFlow();
                    final OffsetDateTime value = (OffsetDateTime) selectedDate.getValue();
                    // With no date set, the click only logs; otherwise the date moves back exactly
                    // one day and keeps its time and offset.
                    if (value != null) {
                        selectedDate.setValue(value.minusDays(1L));
                    }
                }
            }
            break;
            case 3 :
            {
                final SelectHubViewModel viewModelNullCheck = this.viewModel;
                if (viewModelNullCheck != null) {
                    ((FenratroLogService) viewModelNullCheck.getLogService()).logUserAction("SelectHubViewModel", "onNextDayClicked");
                    final MutableStateFlow selectedDate = viewModelNullCheck.getRoundSelectionFlowViewModel().getScreenStateFlow();
                    final OffsetDateTime value = (OffsetDateTime) selectedDate.getValue();
                    // Moves one day forward in the same way; whether this button is enabled
                    // depends on isWithinWeek in executeBindings.
                    if (value != null) {
                        selectedDate.setValue(value.plusDays(1L));
                    }
                }
            }
            break;
        }
    }
}
