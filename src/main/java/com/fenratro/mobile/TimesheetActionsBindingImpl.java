/*
 * Binds a TimesheetViewModel to a strip of three extended action buttons, a title text and a
 * linear progress indicator. Each of the view model's eleven LiveData values owns one bit in
 * mDirtyFlags, bit 11 stands for the view model itself and bit 12 for a full rebind. Change
 * callbacks and setViewModel only set bits and request a rebind. executeBindings later re-reads
 * only the values whose bits are set and pushes them into the views. Button clicks come back
 * through _internalCallbackOnClick, which routes them by callback id to whatever view model is
 * current at click time.
 */
package com.fenratro.mobile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.feature.driver.mission.TimesheetViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

/**
 * Implements the generated OnClickListener.Listener so that the three callbacks built in the
 * constructor report back here with their source ids.
 */
public class TimesheetActionsBindingImpl extends TimesheetActionsBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of the two views that have no binding expressions to slots 6 and 7 of the array
     * that mapBindings fills, so those views are found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bottom_barrier, 6);
        sViewsWithIds.put(R.id.action_bottom_space, 7);
    }
    // views
    public final LinearProgressIndicator progressIndicator;
    // click callbacks
    public final OnClickListener primaryClickCallback;
    /**
     * Callback ids are 2 for the primary, 3 for the tertiary and 1 for the secondary button;
     * _internalCallbackOnClick switches on these same numbers, so the two places must stay in
     * step.
     */
    public final OnClickListener tertiaryClickCallback;
    public final OnClickListener secondaryClickCallback;

    public TimesheetActionsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills an 8-slot array: slots 0 to 5 are the tagged views used below, and 6
        // and 7 are the id-mapped views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private TimesheetActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to TextView and slots 2, 1 and 3 to ExtendedFloatingActionButton, in the
        // order the superclass constructor takes its view arguments.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ExtendedFloatingActionButton) bindings[2]
            , (ExtendedFloatingActionButton) bindings[1]
            , (ExtendedFloatingActionButton) bindings[3]
            );
        // Each tagged view has its tag cleared once mapBindings has located it, and setRootTag
        // then ties the root view to this binding.
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressIndicator = (LinearProgressIndicator) bindings[5];
        this.progressIndicator.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickCallback = new OnClickListener(this, 2);
        tertiaryClickCallback = new OnClickListener(this, 3);
        secondaryClickCallback = new OnClickListener(this, 1);
        // invalidateAll runs after the callbacks exist because the first executeBindings attaches
        // them; it also replaces the all-ones initial value of mDirtyFlags with bit 12 alone.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 42 is accepted; any other id returns false so the caller can tell this
        // layout has no such variable, and the argument is ignored.
        boolean variableSet = true;
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            setViewModel((TimesheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(TimesheetViewModel ViewModel) {
        // Bit 11 (0x800) is part of every per-value mask, so a new view model, or null, makes
        // executeBindings re-read all eleven LiveData values and move each registration to the new
        // instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondaryPlayButton((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimesheetDynamicText((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSendAvailable((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSendButtonLoader((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTonnageEnabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTimesheetTenantPrimaryColor((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsBreakRoundAvailable((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentRound((LiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelEndShiftButton((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelRoundItems((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelProgressBarLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets its slot's bit (here 0x1 for slot 0) only when fieldId is 0, and
     * returns true so a rebind is scheduled; any other fieldId is ignored. The remaining handlers
     * follow the same pattern with bits 0x2 up to 0x400.
     */
    private boolean onChangeViewModelSecondaryPlayButton(LiveData<Boolean> ViewModelSecondaryPlayButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimesheetDynamicText(LiveData<Integer> ViewModelTimesheetDynamicText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSendAvailable(LiveData<Boolean> ViewModelIsSendAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendButtonLoader(LiveData<Boolean> ViewModelSendButtonLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTonnageEnabled(LiveData<Boolean> ViewModelTonnageEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimesheetTenantPrimaryColor(LiveData<String> ViewModelTimesheetTenantPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBreakRoundAvailable(LiveData<Boolean> ViewModelIsBreakRoundAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentRound(LiveData<Integer> ViewModelCurrentRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndShiftButton(LiveData<Boolean> ViewModelEndShiftButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundItems(LiveData<Boolean> ViewModelRoundItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 uses 0x400, the highest value bit; 0x800 and 0x1000 are left to setViewModel and
     * invalidateAll.
     */
    private boolean onChangeViewModelProgressBarLoading(LiveData<Boolean> ViewModelProgressBarLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one synchronized step, so a change that arrives
        // while views are being updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimesheetViewModel viewModel = mViewModel;
        // These defaults of false, 0 or null stay in place when the view model or a LiveData is
        // missing. safeUnbox likewise turns a null Boolean into false and a null Integer into 0,
        // so absent values reach the views without throwing.
        LiveData<Boolean> viewModelSecondaryPlayButton = null;
        boolean viewModelSecondaryPlayButtonSafeUnbox = false;
        LiveData<Integer> viewModelTimesheetDynamicText = null;
        int viewModelTimesheetDynamicTextSafeUnbox = 0;
        LiveData<Boolean> viewModelIsSendAvailable = null;
        boolean viewModelIsSendAvailableSafeUnbox = false;
        LiveData<Boolean> viewModelSendButtonLoader = null;
        boolean viewModelSendButtonLoaderSafeUnbox = false;
        LiveData<Boolean> viewModelTonnageEnabled = null;
        boolean viewModelTonnageEnabledSafeUnbox = false;
        LiveData<String> viewModelTimesheetTenantPrimaryColor = null;
        String viewModelTimesheetTenantPrimaryColorGetValue = null;
        LiveData<Boolean> viewModelIsBreakRoundAvailable = null;
        boolean viewModelIsBreakRoundAvailableSafeUnbox = false;
        LiveData<Integer> viewModelCurrentRound = null;
        Integer viewModelCurrentRoundGetValue = null;
        LiveData<Boolean> viewModelEndShiftButton = null;
        boolean viewModelEndShiftButtonSafeUnbox = false;
        LiveData<Boolean> viewModelRoundItems = null;
        boolean viewModelRoundItemsSafeUnbox = false;
        LiveData<Boolean> viewModelProgressBarLoading = null;
        boolean viewModelProgressBarLoadingSafeUnbox = false;

        // 0x1fff covers all thirteen bits. Each inner mask is one value bit plus 0x1800; for
        // example, when only currentRound changes, dirtyFlags is 0x80, only 0x1880 matches among
        // the value masks, and just that LiveData is re-read.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSecondaryPlayButton()
                    viewModelSecondaryPlayButton = viewModel.getSecondaryPlayButton();
                }
                // Registration slot 0 must match case 0 of onFieldChange; passing null drops the
                // observer on the previous LiveData, so a null view model stops updates from the
                // old one.
                updateLiveDataRegistration(0, viewModelSecondaryPlayButton);
                viewModelSecondaryPlayButtonSafeUnbox = ViewDataBinding.safeUnbox(viewModelSecondaryPlayButton != null ? viewModelSecondaryPlayButton.getValue() : null);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTimesheetDynamicText()
                    viewModelTimesheetDynamicText = viewModel.getTimesheetDynamicText();
                }
                updateLiveDataRegistration(1, viewModelTimesheetDynamicText);
                viewModelTimesheetDynamicTextSafeUnbox = ViewDataBinding.safeUnbox(viewModelTimesheetDynamicText != null ? viewModelTimesheetDynamicText.getValue() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getIsSendAvailable()
                    viewModelIsSendAvailable = viewModel.getIsSendAvailable();
                }
                updateLiveDataRegistration(2, viewModelIsSendAvailable);
                viewModelIsSendAvailableSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsSendAvailable != null ? viewModelIsSendAvailable.getValue() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSendButtonLoader()
                    viewModelSendButtonLoader = viewModel.getSendButtonLoader();
                }
                updateLiveDataRegistration(3, viewModelSendButtonLoader);
                viewModelSendButtonLoaderSafeUnbox = ViewDataBinding.safeUnbox(viewModelSendButtonLoader != null ? viewModelSendButtonLoader.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTonnageEnabled()
                    viewModelTonnageEnabled = viewModel.getTonnageEnabled();
                }
                updateLiveDataRegistration(4, viewModelTonnageEnabled);
                viewModelTonnageEnabledSafeUnbox = ViewDataBinding.safeUnbox(viewModelTonnageEnabled != null ? viewModelTonnageEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTimesheetTenantPrimaryColor()
                    viewModelTimesheetTenantPrimaryColor = viewModel.getTimesheetTenantPrimaryColor();
                }
                updateLiveDataRegistration(5, viewModelTimesheetTenantPrimaryColor);
                // The colour string stays null when absent; it is handed as is to resolveColor and
                // applyPrimaryColor, with no default substituted.
                if (viewModelTimesheetTenantPrimaryColor != null) {
                    viewModelTimesheetTenantPrimaryColorGetValue = viewModelTimesheetTenantPrimaryColor.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getIsBreakRoundAvailable()
                    viewModelIsBreakRoundAvailable = viewModel.getIsBreakRoundAvailable();
                }
                updateLiveDataRegistration(6, viewModelIsBreakRoundAvailable);
                viewModelIsBreakRoundAvailableSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsBreakRoundAvailable != null ? viewModelIsBreakRoundAvailable.getValue() : null);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCurrentRound()
                    viewModelCurrentRound = viewModel.getCurrentRound();
                }
                updateLiveDataRegistration(7, viewModelCurrentRound);
                // Kept as a nullable Integer because the secondary button's text logic below
                // checks for both null and 0 itself.
                if (viewModelCurrentRound != null) {
                    viewModelCurrentRoundGetValue = viewModelCurrentRound.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEndShiftButton()
                    viewModelEndShiftButton = viewModel.getEndShiftButton();
                }
                updateLiveDataRegistration(8, viewModelEndShiftButton);
                viewModelEndShiftButtonSafeUnbox = ViewDataBinding.safeUnbox(viewModelEndShiftButton != null ? viewModelEndShiftButton.getValue() : null);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRoundItems()
                    viewModelRoundItems = viewModel.getRoundItems();
                }
                updateLiveDataRegistration(9, viewModelRoundItems);
                viewModelRoundItemsSafeUnbox = ViewDataBinding.safeUnbox(viewModelRoundItems != null ? viewModelRoundItems.getValue() : null);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProgressBarLoading()
                    viewModelProgressBarLoading = viewModel.getProgressBarLoading();
                }
                updateLiveDataRegistration(10, viewModelProgressBarLoading);
                viewModelProgressBarLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelProgressBarLoading != null ? viewModelProgressBarLoading.getValue() : null);
            }
        }
        // The title's visibility follows roundItems. Its text follows timesheetDynamicText, whose
        // integer setTextRes receives as a string resource id.
        if ((dirtyFlags & 0x1a00L) != 0) {
            ViewAdaptersKt.setVisible(this.titleText, viewModelRoundItemsSafeUnbox);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewAdaptersKt.setTextRes(this.titleText, viewModelTimesheetDynamicTextSafeUnbox);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // derive the indicator and track colours from the tenant colour
            Context context = this.progressIndicator.getContext();
            // The tenant colour string is resolved through resolveColor and layered at 0.8 opacity
            // over the fixed base colour to give the indicator colour. The track reuses that
            // colour with its alpha scaled by 30/255, so a fully opaque indicator colour yields a
            // track alpha of 30. The same string is then applied to all three buttons.
            int indicatorColor = MaterialColors.layer(-16777216, PrimaryColorAdaptersKt.resolveColor(context, viewModelTimesheetTenantPrimaryColorGetValue), 0.8F);
            this.progressIndicator.setIndicatorColor(new int[] {indicatorColor});
            this.progressIndicator.setTrackColor(MaterialColors.compositeARGBWithAlpha(indicatorColor, 30));
            PrimaryColorAdaptersKt.applyPrimaryColor(this.primaryButton, viewModelTimesheetTenantPrimaryColorGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.secondaryButton, viewModelTimesheetTenantPrimaryColorGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.tertiaryButton, viewModelTimesheetTenantPrimaryColorGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            ViewAdaptersKt.setVisible(this.progressIndicator, viewModelProgressBarLoadingSafeUnbox);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The primary button's visibility follows isSendAvailable, while its enabled state,
            // set below, follows secondaryPlayButton, so two separate LiveData values drive it.
            ViewAdaptersKt.setVisible(this.primaryButton, viewModelIsSendAvailableSafeUnbox);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.primaryButton.setEnabled(viewModelSecondaryPlayButtonSafeUnbox);
        }
        // Listeners are attached only on a full rebind (bit 12), since the three callback objects
        // never change; a new view model needs no reattachment because the callbacks read
        // mViewModel at click time.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickCallback);
            this.secondaryButton.setOnClickListener(secondaryClickCallback);
            this.tertiaryButton.setOnClickListener(tertiaryClickCallback);
        }
        // The secondary button is shown per endShiftButton, enabled per tonnageEnabled, and
        // labelled per currentRound below.
        if ((dirtyFlags & 0x1900L) != 0) {
            ViewAdaptersKt.setVisible(this.secondaryButton, viewModelEndShiftButtonSafeUnbox);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.secondaryButton.setEnabled(viewModelTonnageEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            ExtendedFloatingActionButton button = this.secondaryButton;
            // The play icon is looked up again on each pass and set only if the drawable resolves.
            Drawable playIcon = AppCompatResources.getDrawable(button.getContext(), R.drawable.ic_play_24dp);
            // A non-null, non-zero currentRound goes to setText(int) as a string resource id; null
            // or 0 sets empty text instead, so resource id 0 is never looked up.
            if (viewModelCurrentRoundGetValue != null && viewModelCurrentRoundGetValue.intValue() != 0) {
                button.setText(viewModelCurrentRoundGetValue.intValue());
            } else {
                button.setText("");
            }
            if (playIcon != null) {
                button.setIcon(playIcon);
            }
        }
        // The tertiary button is shown per sendButtonLoader and enabled per isBreakRoundAvailable.
        if ((dirtyFlags & 0x1808L) != 0) {
            ViewAdaptersKt.setVisible(this.tertiaryButton, viewModelSendButtonLoaderSafeUnbox);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.tertiaryButton.setEnabled(viewModelIsBreakRoundAvailableSafeUnbox);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        switch(sourceId) {
            case 2: {
                TimesheetViewModel viewModel = mViewModel;
                if (viewModel!= null) {
                    viewModel.onSendButtonClick();
                }
                break;
            }
            case 3: {
                TimesheetViewModel viewModel = mViewModel;
                if (viewModel!= null) {
                    viewModel.onTertiaryButtonClick();
                }
                break;
            }
            case 1: {
                TimesheetViewModel viewModel = mViewModel;
                if (viewModel!= null) {
                    viewModel.onSecondaryButtonClick();
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-10 (0x1L-0x400L): the view model's LiveData fields, in registration order
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): initial binding
    flag mapping end*/
}
