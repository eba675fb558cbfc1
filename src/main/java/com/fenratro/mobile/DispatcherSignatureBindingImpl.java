/*
 * Binds a DispatcherSignatureViewModel to the dispatcher signature screen. It puts the round name
 * in the title and theme colors on the app bar, floating button and loading overlay. It fills four
 * included label rows with round summary counts and shows or hides the spacer, the rejected and
 * damaged rows and the loading overlay. Each observed LiveData is a local field whose index is
 * also its dirty bit; 0x2000 marks a new view model and 0x4000 a full invalidation.
 * executeBindings snapshots the bits, re-reads only the LiveData whose masks match, writes the
 * affected views and then runs the five included bindings.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.core.model.Round;
import com.fenratro.mobile.feature.rounds.signature.dispatchers.sign.DispatcherSignatureViewModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class DispatcherSignatureBindingImpl extends DispatcherSignatureBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // Twenty-two binding slots; included layouts hang under slot 0, the root, and slot 3, the
        // content layout.
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        // The loading overlay layout is included into the root, and its binding lands in slot 11.
        INCLUDES.setIncludes(0, 
            new String[] {"view_loading_overlay"},
            new int[] {11},
            new int[] {com.fenratro.mobile.R.layout.view_loading_overlay});
        // Four label rows are included into the content layout at slots 7 to 10, which the
        // constructor casts as prepared, unprepared, rejected and damaged items in that order.
        INCLUDES.setIncludes(3, 
            new String[] {"view_label", "view_label", "view_label", "view_label"},
            new int[] {7,8,9,10},
            new int[] {com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label});
        // Views found by id fill slots 12 to 21; of these only the description text (19) and the
        // signature pad (21) are passed to the base class.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.guide_start, 12);
        VIEW_ID_MAP.put(R.id.guide_end, 13);
        VIEW_ID_MAP.put(R.id.divider, 14);
        VIEW_ID_MAP.put(R.id.summary_first_row_bottom_barrier, 15);
        VIEW_ID_MAP.put(R.id.header_bottom_barrier, 16);
        VIEW_ID_MAP.put(R.id.round_summary_bottom_divider, 17);
        VIEW_ID_MAP.put(R.id.round_summary_header_group, 18);
        VIEW_ID_MAP.put(R.id.description, 19);
        VIEW_ID_MAP.put(R.id.signature, 20);
        VIEW_ID_MAP.put(R.id.signature_pad, 21);
    }
    // views
    public final ConstraintLayout contentLayout;

    public DispatcherSignatureBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_ID_MAP));
    }
    private DispatcherSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ExtendedFloatingActionButton) bindings[6]
            , (LabelBinding) bindings[10]
            , (TextView) bindings[19]
            , (LoadingOverlayBinding) bindings[11]
            , (LabelBinding) bindings[7]
            , (Space) bindings[5]
            , (LabelBinding) bindings[9]
            , (TextView) bindings[4]
            , (SignaturePad) bindings[21]
            , (MaterialToolbar) bindings[2]
            , (LabelBinding) bindings[8]
            );
        this.appBarLayout.setTag(null);
        this.floatingButton.setTag(null);
        // Each included binding is registered as contained by this one, so a rebind it requests is
        // routed through this binding.
        setContainedBinding(this.damagedItems);
        setContainedBinding(this.loadingOverlay);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        setContainedBinding(this.preparedItems);
        this.spaceView.setTag(null);
        setContainedBinding(this.rejectedItems);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.unpreparedItems);
        setRootTag(root);
        // Starts with only the full-invalidation bit, which every mask below contains, so the
        // first pass binds all views and the rows' static content.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Included bindings keep their own dirty state and must be invalidated separately for
        // their content to be written again.
        preparedItems.invalidateAll();
        unpreparedItems.invalidateAll();
        rejectedItems.invalidateAll();
        damagedItems.invalidateAll();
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
        // Pending work in any included binding counts too, because executeBindings runs those
        // bindings at its end.
        if (preparedItems.hasPendingBindings()) {
            return true;
        }
        if (unpreparedItems.hasPendingBindings()) {
            return true;
        }
        if (rejectedItems.hasPendingBindings()) {
            return true;
        }
        if (damagedItems.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the binding variable id of the view model
        if (42 == variableId) {
            this.mViewModel = (DispatcherSignatureViewModel) variable;
            synchronized(this) {
                // Bit 0x2000 is in every per-LiveData mask, so a new view model re-reads all
                // observed LiveData but skips the static 0x4000 block.
                mDirtyFlags |= 0x2000L;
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
        // The included label and overlay bindings get the same owner, so any LiveData they observe
        // follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        preparedItems.setLifecycleOwner(lifecycleOwner);
        unpreparedItems.setLifecycleOwner(lifecycleOwner);
        rejectedItems.setLifecycleOwner(lifecycleOwner);
        damagedItems.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each local field owns the dirty flag bit of its own index
        long flag;
        switch (localFieldId) {
            case 0 :
                flag = 0x1L;
                break;
            case 1 :
                flag = 0x2L;
                break;
            case 2 :
                flag = 0x4L;
                break;
            case 3 :
                flag = 0x8L;
                break;
            case 4 :
                flag = 0x10L;
                break;
            case 5 :
                flag = 0x20L;
                break;
            case 6 :
                flag = 0x40L;
                break;
            case 7 :
                flag = 0x80L;
                break;
            case 8 :
                flag = 0x100L;
                break;
            case 9 :
                flag = 0x200L;
                break;
            case 10 :
                flag = 0x400L;
                break;
            case 11 :
                flag = 0x800L;
                break;
            case 12 :
                flag = 0x1000L;
                break;
            default :
                return false;
        }
        // Only whole-value changes (field id 0) set the bit; true asks the base class to schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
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
            // Reading and clearing together under the lock keeps a change that arrives during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every LiveData below comes from the same view model even if
        // setVariable runs meanwhile.
        DispatcherSignatureViewModel viewModel = mViewModel;
        boolean viewModelAddressInfoVisibleValue = false;
        boolean viewModelIsUploadingValue = false;
        boolean viewModelPrimaryColorValue = false;
        boolean viewModelSecondaryColorValue = false;
        boolean viewModelIsLoadingValue = false;
        String viewModelThemeLiveDataValue = null;
        String roundSummaryPreparedItems = null;
        String roundSummaryUnPreparedItems = null;
        String roundSummaryRejectedItems = null;
        String roundSummaryDamagedItems = null;
        String roundName = null;

        // 0x7b2d is the union of every mask tested inside, so all LiveData reads are skipped when
        // none of those bits is set.
        if ((dirtyFlags & 0x7b2dL) != 0) {
            // Example: 0x6001 joins local field 0 with the view-model and full-invalidation bits;
            // if only the theme changed (0x4), this block is skipped and the spacer keeps its last
            // visibility.
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData<Boolean> viewModelAddressInfoVisible = null;

                if (viewModel != null) {
                    // read viewModel.addressInfoVisible
                    viewModelAddressInfoVisible = viewModel.addressInfoVisible;
                }
                // Re-registering on each pass attaches the observer to the current view model's
                // LiveData, or releases it when the view model is null.
                updateLiveDataRegistration(0, viewModelAddressInfoVisible);

                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelAddressInfoVisibleValue = ViewDataBinding.safeUnbox(viewModelAddressInfoVisible != null ? viewModelAddressInfoVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData<String> viewModelThemeLiveData = null;

                if (viewModel != null) {
                    // read viewModel.themeLiveData
                    viewModelThemeLiveData = viewModel.getTheme();
                }
                updateLiveDataRegistration(2, viewModelThemeLiveData);


                if (viewModelThemeLiveData != null) {
                    // read viewModel.themeLiveData.getValue()
                    viewModelThemeLiveDataValue = viewModelThemeLiveData.getValue();
                }
            }
            // Local field 3 is the uploading LiveData, matching bit 0x8 in the mask.
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData<Boolean> viewModelIsUploading = null;

                if (viewModel != null) {
                    // read viewModel.isUploading
                    viewModelIsUploading = viewModel.isUploading();
                }
                updateLiveDataRegistration(3, viewModelIsUploading);

                viewModelIsUploadingValue = ViewDataBinding.safeUnbox(viewModelIsUploading != null ? viewModelIsUploading.getValue() : null);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData<Boolean> viewModelPrimaryColor = null;

                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.rejectedItemsVisible;
                }
                updateLiveDataRegistration(5, viewModelPrimaryColor);

                viewModelPrimaryColorValue = ViewDataBinding.safeUnbox(viewModelPrimaryColor != null ? viewModelPrimaryColor.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData<Boolean> viewModelSecondaryColor = null;

                if (viewModel != null) {
                    // read viewModel.secondaryColor
                    viewModelSecondaryColor = viewModel.damagedItemsVisible;
                }
                updateLiveDataRegistration(8, viewModelSecondaryColor);

                viewModelSecondaryColorValue = ViewDataBinding.safeUnbox(viewModelSecondaryColor != null ? viewModelSecondaryColor.getValue() : null);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData<Boolean> viewModelIsLoading = null;

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(9, viewModelIsLoading);

                viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData<DispatcherSignatureViewModel.RoundSummary> viewModelRoundSummary = null;
                DispatcherSignatureViewModel.RoundSummary viewModelRoundSummaryValue = null;

                if (viewModel != null) {
                    // read viewModel.roundSummary
                    viewModelRoundSummary = viewModel.getOrderSummary();
                }
                // Local field 11 carries the round summary; bits 0x2000 and 0x4000 force a re-read
                // regardless of it.
                updateLiveDataRegistration(11, viewModelRoundSummary);


                if (viewModelRoundSummary != null) {
                    // read viewModel.roundSummary.getValue()
                    viewModelRoundSummaryValue = viewModelRoundSummary.getValue();
                }


                // With no summary yet, all four counts stay null and the label rows receive null
                // values.
                if (viewModelRoundSummaryValue != null) {
                    roundSummaryPreparedItems = viewModelRoundSummaryValue.getPreparedItems();
                    roundSummaryUnPreparedItems = viewModelRoundSummaryValue.getUnPreparedItems();
                    roundSummaryRejectedItems = viewModelRoundSummaryValue.getRejectedItems();
                    roundSummaryDamagedItems = viewModelRoundSummaryValue.getDamagedItems();
                }
            }
            // 0x7000 is bit 12 for the round LiveData plus the view-model and full-invalidation
            // bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                LiveData<Round> viewModelRound = null;
                Round viewModelRoundValue = null;

                if (viewModel != null) {
                    // read viewModel.round
                    viewModelRound = viewModel.getRound();
                }
                updateLiveDataRegistration(12, viewModelRound);


                if (viewModelRound != null) {
                    // read viewModel.round.getValue()
                    viewModelRoundValue = viewModelRound.getValue();
                }


                // A null round or null value leaves the title text null.
                if (viewModelRoundValue != null) {
                    // read viewModel.round.getValue().name
                    roundName = viewModelRoundValue.getName();
                }
            }
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // A theme change (bit 0x4) recolors three views together: the app bar background, the
            // floating button and the overlay indicator.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelThemeLiveDataValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.floatingButton, viewModelThemeLiveDataValue);
            this.loadingOverlay.setIndicatorColor(viewModelThemeLiveDataValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.floatingButton.setEnabled(viewModelIsLoadingValue);
        }
        // Icons, label strings, the keyline fraction and the insets come from resources, not the
        // view model, so they are written only on full invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.damagedItems.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_dangerous_24dp));
            this.damagedItems.setLabel(getRoot().getResources().getString(R.string.round_summary_damaged_items));
            this.damagedItems.setFraction(getRoot().getResources().getDimension(R.dimen.first_keyline));
            InsetterBindingAdapters.a(this.contentLayout, false, true, false, false, false, false, false);
            this.preparedItems.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_round_24dp));
            this.preparedItems.setLabel(getRoot().getResources().getString(R.string.round_summary_prepared_items));
            this.preparedItems.setFraction(getRoot().getResources().getDimension(R.dimen.first_keyline));
            this.rejectedItems.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_rejected_24dp));
            this.rejectedItems.setLabel(getRoot().getResources().getString(R.string.round_summary_rejected_items));
            this.rejectedItems.setFraction(getRoot().getResources().getDimension(R.dimen.first_keyline));
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
            this.unpreparedItems.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_unprepared_24dp));
            this.unpreparedItems.setLabel(getRoot().getResources().getString(R.string.round_summary_unprepared_items));
            this.unpreparedItems.setFraction(getRoot().getResources().getDimension(R.dimen.first_keyline));
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // Shown or hidden from damagedItemsVisible, which is false when missing.
            ViewAdaptersKt.setVisible(this.damagedItems.getRoot(), viewModelSecondaryColorValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // All four rows are updated together from one summary value.
            this.damagedItems.setValue(roundSummaryDamagedItems);
            this.preparedItems.setValue(roundSummaryPreparedItems);
            this.rejectedItems.setValue(roundSummaryRejectedItems);
            this.unpreparedItems.setValue(roundSummaryUnPreparedItems);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Overlay visibility follows isUploading, while its indicator color follows the theme.
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), viewModelIsUploadingValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // The spacer's visibility follows addressInfoVisible.
            ViewAdaptersKt.setVisible(this.spaceView, viewModelAddressInfoVisibleValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            ViewAdaptersKt.setVisible(this.rejectedItems.getRoot(), viewModelPrimaryColorValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, roundName);
        }
        // Included bindings run last, so they see the values set on them earlier in this same
        // pass.
        executeBindingsOn(preparedItems);
        executeBindingsOn(unpreparedItems);
        executeBindingsOn(rejectedItems);
        executeBindingsOn(damagedItems);
        executeBindingsOn(loadingOverlay);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
