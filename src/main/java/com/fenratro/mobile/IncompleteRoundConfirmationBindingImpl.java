/*
 * Keeps the round confirmation screen in step with its view model: a theme string sets the colour
 * of both buttons and the tint of the included tap-and-hold card, and the canStartRound flag
 * decides which button shows. LiveData changes arrive through onFieldChange, which sets one dirty
 * bit per source. executeBindings then recomputes only the groups whose masks contain a set bit
 * and finishes by running the included binding's own pass. The included binding also shares this
 * binding's lifecycle owner, pending check and invalidation.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.preparation.incomplete.confirmation.IncompleteRoundConfirmationViewModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class IncompleteRoundConfirmationBindingImpl extends IncompleteRoundConfirmationBinding  {

    /**
     * Describes six views, with the tap-and-hold layout included under view 0 at index 3; the
     * title and description use indices 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 theme state, 0x2 included tap-and-hold binding, 0x4 canStartRound, 0x8 new view
     * model, 0x10 full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"view_tap_and_hold"}, new int[]{3}, new int[]{R.layout.view_tap_and_hold});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
    }

    public IncompleteRoundConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, ExtendedFloatingActionButton confirmButton
            , ExtendedFloatingActionButton cancelButton
            , TextView titleView
            , TapAndHoldViewBinding tapAndHoldBinding
            , TextView descriptionView) {
        super(bindingComponent, root, confirmButton, cancelButton, titleView, tapAndHoldBinding, descriptionView);
    }

        @Override
        public final boolean hasPendingBindings() {
          synchronized(this) {
            if (mDirtyFlags != 0) {
              return true;
            }
          }
          // Pending work in the included binding also counts, since its pass runs inside this one.
          if (tapAndHoldBinding.hasPendingBindings()) {
              return true;
          }
          return false;
        }

        @Override
        public final void invalidateAll() {
      synchronized(this) {
        // Only the full-invalidation bit is set, but every mask in executeBindings includes 0x10,
        // so each group runs on the next pass.
        mDirtyFlags = 16L;
      }
        tapAndHoldBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids 0 and 2 are the LiveData slots registered in executeBindings, and id 1 is the
      // included binding; each handler sets its own bit.
      switch (localFieldId) {
      case 0 :
                    return onChangeViewModelThemeState((LiveData) object, fieldId);
            case 1 :
                    return onChangeTapAndHoldBinding((TapAndHoldViewBinding) object, fieldId);
            case 2 :
                    return onChangeViewModelCanStartRound((LiveData) object, fieldId);
      default:
            return false;
      }
    }
        private boolean onChangeViewModelThemeState(LiveData ViewModelThemeState, int fieldId) {
        // Only fieldId 0, the whole-value notification a LiveData change sends, marks the theme
        // dirty; returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeTapAndHoldBinding(TapAndHoldViewBinding TapAndHoldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeViewModelCanStartRound(LiveData ViewModelCanStartRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
        }

        @Override
        public final boolean setVariable(int variableId, Object variable) {boolean variableSet = true;
            // Variable id 42 holds the view model; its bit 0x8 is in the theme and canStartRound
            // masks, so a new view model re-reads and re-registers both LiveData, but the one-time
            // 0x10 setup does not rerun.
            if (42 == variableId) {
                this.mViewModel = (IncompleteRoundConfirmationViewModel) variable;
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
        // Forwards the owner so the included binding observes its LiveData with the same
        // lifecycle.
        this.tapAndHoldBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelThemeState = null;
        Boolean viewModelCanStartRoundGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRound = false;
        LiveData viewModelCanStartRound = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRoundGetValue = null;
        boolean viewModelCanStartRoundViewVISIBLEViewGoneDiffAndroidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRound = false;
        IncompleteRoundConfirmationViewModel viewModel = this.mViewModel;

        // 0x1d is theme, canStartRound, view model and full invalidation together; a pass started
        // only by the included binding's bit 0x2 reads nothing here.
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.themeState
                            viewModelThemeState = viewModel.getThemeState();
                        }
                        // Slot 0 now tracks this LiveData, so later theme changes reach
                        // onChangeViewModelThemeState; with no view model, null is registered.
                        updateLiveDataRegistration(0, viewModelThemeState);

                        if (viewModelThemeState != null) {
                            // read viewModel.themeState.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRoundGetValue = (String) viewModelThemeState.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canStartRound
                            viewModelCanStartRound = viewModel.getCanStartRound();
                        }
                        updateLiveDataRegistration(2, viewModelCanStartRound);

                        if (viewModelCanStartRound != null) {
                            // read viewModel.canStartRound.getValue()
                            viewModelCanStartRoundGetValue = (Boolean) viewModelCanStartRound.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canStartRound.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRound = ViewDataBinding.safeUnbox(viewModelCanStartRoundGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canStartRound.getValue())
                    viewModelCanStartRoundViewVISIBLEViewGoneDiffAndroidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRound = ViewDataBinding.safeUnbox(Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRound));
                }
        }
        // The theme string from the first group colours both buttons and tints the included card.
        if ((dirtyFlags & 0x19L) != 0) {

            PrimaryColorAdaptersKt.applyPrimaryColor(this.confirmButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRoundGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.cancelButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRoundGetValue);
        this.tapAndHoldBinding.setTintColor(androidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRoundGetValue);
        }
        // Example: canStartRound true shows confirm, hides cancel and passes TRUE to
        // setCardVisible; a null value unboxes to false, so confirm hides, cancel shows and
        // setCardVisible receives null.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewAdaptersKt.setVisible(this.confirmButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRound);
            ViewAdaptersKt.setVisible(this.cancelButton, viewModelCanStartRoundViewVISIBLEViewGoneDiffAndroidxDatabindingViewDataBindingSafeUnboxViewModelCanStartRound);
            this.tapAndHoldBinding.setCardVisible(viewModelCanStartRoundGetValue);
        }
        // Runs only after invalidateAll: it turns off the card's insets and sets its label from a
        // string resource, neither of which depends on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tapAndHoldBinding.setInsetsEnabled(Boolean.FALSE);
            this.tapAndHoldBinding.setLabel(getRoot().getResources().getString(R.string.incomplete_round_confirmation_action));
        }
        // Runs the included binding's pass now so the values just pushed into it reach its views
        // in this same pass.
        ViewDataBinding.executeBindingsOn(tapAndHoldBinding);
    }
}
