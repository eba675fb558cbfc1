/*
 * Binds a receive-task screen to a ReceiveTaskViewModel. The constructor unpacks the mapped views
 * and five included bindings: two labels, delivery details, a round item and a loading view.
 * executeBindings reads the view model's LiveData values and sets the bar and fab colour, the fab
 * text, the label values, the delivery counts, the shown item, and whether the loading view or the
 * scroll content is visible. Each LiveData change or view model swap sets one bit in mDirtyFlags,
 * and the next pass refreshes only the views whose mask contains a set bit. A fab click reaches
 * the view model's onItemScanClicked.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.core.model.FetchedRound;
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel;
import com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class ReceiveTaskBindingImpl extends ReceiveTaskBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings where the included layouts sit. Slot 0 (the root) holds view_loading,
     * bound at index 11. Slot 4 holds two view_label includes at 7 and 8, the delivery details at
     * 9 and the round item at 10. The 16 is the size of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, placed at indices 12 to 15 of the bindings
     * array so mapBindings still records them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_loading"},
            new int[] {11},
            new int[] {R.layout.view_loading});
        sIncludes.setIncludes(4, 
            new String[] {"view_label", "view_label", "view_receive_round_delivery_details", "view_receive_round_item"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.view_label,
                R.layout.view_label,
                R.layout.view_receive_round_delivery_details,
                R.layout.view_receive_round_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receive_task_guide_start, 12);
        sViewsWithIds.put(R.id.receive_task_guide_end, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }
    // views
    public final NestedScrollView mboundView2;
    /**
     * Included round item from bindings[10]. Like the two labels, the delivery details and the
     * loading view, it is a contained binding of this one.
     */
    public final ReceiveRoundItemBinding mboundView1;
    /**
     * TextView from bindings[5]. It gets the plain getNoParcelSelected value, while the delivery
     * details and round item get its negation.
     */
    public final TextView mboundView4;
    // listeners
    public final OnClickListener mCallback1;

    /**
     * One dirty bit per source: 0x1 to 0x2000 for local field ids 0 to 13, 0x4000 for the view
     * model variable and 0x8000 for a full invalidate. It starts at -1 and is reset to 0x8000 by
     * the invalidateAll call in the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once, using sIncludes and sViewsWithIds. It fills a
     * 16-slot array of views and included bindings, which the private constructor then unpacks by
     * index.
     */
    public ReceiveTaskBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReceiveTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ExtendedFloatingActionButton) bindings[6]
            , (ReceiveRoundDeliveryDetailsBinding) bindings[9]
            , (LabelBinding) bindings[8]
            , (LoadingBinding) bindings[11]
            , (LabelBinding) bindings[7]
            , (MaterialToolbar) bindings[2]
            );
        this.appBar.setTag(null);
        this.fab.setTag(null);
        // Each included binding is registered as contained so it belongs to this binding. The
        // round item and the second label are registered the same way below.
        setContainedBinding(this.deliveryDetailsBinding);
        setContainedBinding(this.firstLabel);
        setContainedBinding(this.loadingView);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView2 = (NestedScrollView) bindings[3];
        this.mboundView2.setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        this.mboundView1 = (ReceiveRoundItemBinding) bindings[10];
        setContainedBinding(this.mboundView1);
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        setContainedBinding(this.secondLabel);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called last, once every field is assigned, because it touches each contained binding and
        // schedules the first full pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x8000 is set, but every mask tested in executeBindings includes it. The
                // next pass therefore re-reads all view model values and also runs the one-time
                // listener, inset and caption block.
                mDirtyFlags = 0x8000L;
        }
        // Each contained binding is invalidated too, so its own next pass redraws all its views.
        secondLabel.invalidateAll();
        firstLabel.invalidateAll();
        deliveryDetailsBinding.invalidateAll();
        mboundView1.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first, under the same lock the writers use. Then each contained
        // binding is checked in turn, stopping at the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondLabel.hasPendingBindings()) {
            return true;
        }
        if (firstLabel.hasPendingBindings()) {
            return true;
        }
        if (deliveryDetailsBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 42 is the id this layout uses for its view model. Any other id returns false, meaning
        // this layout has no such variable.
        if (42 == variableId) {
            this.mViewModel = (ReceiveTaskViewModel) variable;
            synchronized(this) {
                // 0x4000 is part of every LiveData mask, so a new view model makes the next pass
                // re-read and re-register every LiveData against it. A null view model leaves
                // every value at its default.
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the contained bindings observe their LiveData under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        secondLabel.setLifecycleOwner(lifecycleOwner);
        firstLabel.setLifecycleOwner(lifecycleOwner);
        deliveryDetailsBinding.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Case N therefore belongs to the LiveData registered in slot N, and its handler sets bit
        // 1<<N; for example, case 12 sets 0x1000. Ids 5, 9, 10 and 13 go to the contained-binding
        // handlers.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScanReadiness((LiveData<ReceiveTaskViewModel.DeliveryDetailsUiModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCanSubmit((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelPendingItemCount((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelThemeLiveData((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeSecondLabel((LabelBinding) object, fieldId);
            case 6 :
                return onChangeViewModelItemCount((LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelReceivedRound((LiveData<FetchedRound>) object, fieldId);
            case 8 :
                return onChangeViewModelReceivedRoundSummary((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeLoadingView((LoadingBinding) object, fieldId);
            case 10 :
                return onChangeDeliveryDetailsBinding((ReceiveRoundDeliveryDetailsBinding) object, fieldId);
            case 11 :
                return onChangeViewModelBarcodeDisplay((LiveData<ReceiveTaskViewModel.ItemUiModel>) object, fieldId);
            case 12 :
                return onChangeViewModelParcelTitle((LiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeFirstLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScanReadiness(LiveData<ReceiveTaskViewModel.DeliveryDetailsUiModel> ViewModelScanReadiness, int fieldId) {
        // Field id 0 means the whole observed object changed. Only then is the bit set and true
        // returned, which lets a rebind follow; any other field id returns false. Every handler
        // below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(LiveData<Integer> ViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingItemCount(LiveData<Boolean> ViewModelPendingItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeLiveData(LiveData<String> ViewModelThemeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLabel(LabelBinding SecondLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The contained-binding bits 0x20, 0x200, 0x400 and 0x2000 appear in no mask
                    // that executeBindings tests. The contained bindings are run at the end of
                    // every pass regardless.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemCount(LiveData<Integer> ViewModelItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceivedRound(LiveData<FetchedRound> ViewModelReceivedRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceivedRoundSummary(LiveData<String> ViewModelReceivedRoundSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryDetailsBinding(ReceiveRoundDeliveryDetailsBinding DeliveryDetailsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarcodeDisplay(LiveData<ReceiveTaskViewModel.ItemUiModel> ViewModelBarcodeDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParcelTitle(LiveData<Integer> ViewModelParcelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstLabel(LabelBinding FirstLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives while the
            // views update therefore sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiveTaskViewModel.DeliveryDetailsUiModel viewModelScanReadinessGetValue = null;
        boolean viewModelIsLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        Integer viewModelCanSubmitGetValue = null;
        int viewModelCanSubmitGetValueUnboxed = 0;
        Boolean viewModelPendingItemCountGetValue = null;
        boolean viewModelPendingItemCountGetValueUnboxed = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPendingItemCountGet = false;
        String viewModelThemeLiveDataGetValue = null;
        Integer viewModelItemCount_ = null;
        String textViewModelReceivedRoundGetValueName = null;
        String viewModelReceivedRoundSummaryGetValue = null;
        ReceiveTaskViewModel.ItemUiModel viewModelBarcodeDisplayGetValue = null;
        FetchedRound viewModelReceivedRoundGetValue = null;
        Integer viewModelParcelTitle_ = null;
        Boolean viewModelIsLoadingValue = null;
        LiveData<Integer> viewModelCanSubmit = null;
        LiveData<ReceiveTaskViewModel.DeliveryDetailsUiModel> viewModelScanReadiness = null;
        LiveData<Boolean> viewModelIsLoading = null;
        ReceiveTaskViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelPendingItemCount = null;
        LiveData<Integer> viewModelItemCount = null;
        LiveData<FetchedRound> viewModelReceivedRound = null;
        LiveData<String> viewModelThemeLiveData = null;
        LiveData<String> viewModelReceivedRoundSummary = null;
        LiveData<ReceiveTaskViewModel.ItemUiModel> viewModelBarcodeDisplay = null;
        LiveData<Integer> viewModelParcelTitle = null;

        // 0xd9df is the union of every LiveData bit with 0x4000 and 0x8000. The contained-binding
        // bits are left out, so a pass triggered by those alone skips every read.
        if ((dirtyFlags & 0xd9dfL) != 0) {
            // Each mask is one LiveData bit plus 0x4000 (view model swapped) plus 0x8000 (full
            // invalidate); for example, 0xc001 = 0x8000 | 0x4000 | 0x1. A value is re-read when
            // its own LiveData changed, when the view model changed, or when everything was
            // invalidated.
            if ((dirtyFlags & 0xc001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.scanReadiness
                    viewModelScanReadiness = viewModel.getDeliveryDetails();
                }
                // Registration runs even when the LiveData is null, so slot 0 stops following a
                // LiveData from a replaced or cleared view model.
                updateLiveDataRegistration(0, viewModelScanReadiness);
                if (viewModelScanReadiness != null) {
                    // read viewModel.scanReadiness.getValue()
                    viewModelScanReadinessGetValue = viewModelScanReadiness.getValue();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingValue = viewModelIsLoading.getValue();
                }
                // safeUnbox turns a null Boolean into false. With no value, the loading view gets
                // false and the scroll content gets the negation, true.
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = !viewModelIsLoadingGetValue;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.getSubmitTextRes();
                }
                updateLiveDataRegistration(2, viewModelCanSubmit);
                if (viewModelCanSubmit != null) {
                    // read viewModel.canSubmit.getValue()
                    viewModelCanSubmitGetValue = viewModelCanSubmit.getValue();
                }
                // A null Integer from getSubmitTextRes unboxes to 0, and 0 is then what setTextRes
                // receives for the fab.
                viewModelCanSubmitGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelCanSubmitGetValue);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pendingItemCount
                    viewModelPendingItemCount = viewModel.getNoParcelSelected();
                }
                updateLiveDataRegistration(3, viewModelPendingItemCount);
                if (viewModelPendingItemCount != null) {
                    // read viewModel.pendingItemCount.getValue()
                    viewModelPendingItemCountGetValue = viewModelPendingItemCount.getValue();
                }
                // A null value counts as false. The negated copy goes to the delivery details and
                // the round item, and the plain value goes to mboundView4, so the two sides always
                // get opposite flags.
                viewModelPendingItemCountGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelPendingItemCountGetValue);
                androidxDatabindingViewDataBindingSafeUnboxViewModelPendingItemCountGet = !viewModelPendingItemCountGetValueUnboxed;
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.themeLiveData
                    viewModelThemeLiveData = viewModel.getBarColorTheme();
                }
                updateLiveDataRegistration(4, viewModelThemeLiveData);
                if (viewModelThemeLiveData != null) {
                    // read viewModel.themeLiveData.getValue()
                    viewModelThemeLiveDataGetValue = viewModelThemeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemCount
                    viewModelItemCount = viewModel.getItemCount();
                }
                updateLiveDataRegistration(6, viewModelItemCount);
                if (viewModelItemCount != null) {
                    // read viewModel.itemCount.getValue()
                    viewModelItemCount_ = viewModelItemCount.getValue();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.receivedRound
                    viewModelReceivedRound = viewModel.getReceivedRound();
                }
                updateLiveDataRegistration(7, viewModelReceivedRound);
                if (viewModelReceivedRound != null) {
                    // read viewModel.receivedRound.getValue()
                    viewModelReceivedRoundGetValue = viewModelReceivedRound.getValue();
                }
                // The round name stays null when the LiveData or its value is null, and the second
                // label then receives null.
                if (viewModelReceivedRoundGetValue != null) {
                    // read viewModel.receivedRound.getValue().name
                    textViewModelReceivedRoundGetValueName = viewModelReceivedRoundGetValue.getName();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.receivedRoundSummary
                    viewModelReceivedRoundSummary = viewModel.getReceivedRoundSummary();
                }
                updateLiveDataRegistration(8, viewModelReceivedRoundSummary);
                if (viewModelReceivedRoundSummary != null) {
                    // read viewModel.receivedRoundSummary.getValue()
                    viewModelReceivedRoundSummaryGetValue = viewModelReceivedRoundSummary.getValue();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.barcodeDisplay
                    viewModelBarcodeDisplay = viewModel.getScannedItem();
                }
                updateLiveDataRegistration(11, viewModelBarcodeDisplay);
                if (viewModelBarcodeDisplay != null) {
                    // read viewModel.barcodeDisplay.getValue()
                    viewModelBarcodeDisplayGetValue = viewModelBarcodeDisplay.getValue();
                }
            }
            // getTotalItemCount fills slot 12 and bit 0x1000. Its value becomes the delivery
            // details total count.
            if ((dirtyFlags & 0xd000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.parcelTitle
                    viewModelParcelTitle = viewModel.getTotalItemCount();
                }
                updateLiveDataRegistration(12, viewModelParcelTitle);
                if (viewModelParcelTitle != null) {
                    // read viewModel.parcelTitle.getValue()
                    viewModelParcelTitle_ = viewModelParcelTitle.getValue();
                }
            }
        }
        // The theme string drives the app bar background, the fab colour and the loading view
        // accent together, so all three change in the same pass.
        if ((dirtyFlags & 0xc010L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelThemeLiveDataGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.fab, viewModelThemeLiveDataGetValue);
            this.loadingView.setAccentColor(viewModelThemeLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewAdaptersKt.setTextRes(this.fab, viewModelCanSubmitGetValueUnboxed);
        }
        // Runs only after invalidateAll, never for a single LiveData change. It attaches the
        // debounced fab click listener, applies the inset settings to the fab, the scroll content
        // and the toolbar, and sets the fixed captions and loading message from string resources.
        if ((dirtyFlags & 0x8000L) != 0) {
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.fab, mCallback1);
            InsetterBindingAdapters.a(this.fab, false, false, false, false, false, false, true);
            this.firstLabel.setLabel(getRoot().getResources().getString(R.string.driver));
            this.loadingView.setMessage(getRoot().getResources().getString(R.string.loading_data));
            InsetterBindingAdapters.a(this.mboundView2, false, true, false, false, false, false, false);
            this.secondLabel.setLabel(getRoot().getResources().getString(R.string.round));
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            ViewAdaptersKt.setVisible(this.deliveryDetailsBinding.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelPendingItemCountGet);
            ViewAdaptersKt.setVisible(this.mboundView1.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelPendingItemCountGet);
            ViewAdaptersKt.setVisible(this.mboundView4, viewModelPendingItemCountGetValueUnboxed);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // Values handed to the contained bindings here are drawn by those bindings when they
            // run at the end of this pass.
            this.deliveryDetailsBinding.setDeliveryDetails(viewModelScanReadinessGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.deliveryDetailsBinding.setScannedCount(viewModelItemCount_);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.deliveryDetailsBinding.setTotalCount(viewModelParcelTitle_);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.firstLabel.setValue(viewModelReceivedRoundSummaryGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            ViewAdaptersKt.setVisible(this.loadingView.getRoot(), viewModelIsLoadingGetValue);
            ViewAdaptersKt.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.mboundView1.setItem(viewModelBarcodeDisplayGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.secondLabel.setValue(textViewModelReceivedRoundGetValueName);
        }
        // The contained bindings run after every value above has been passed to them, so they show
        // the new values in this same pass.
        executeBindingsOn(secondLabel);
        executeBindingsOn(firstLabel);
        executeBindingsOn(deliveryDetailsBinding);
        executeBindingsOn(mboundView1);
        executeBindingsOn(loadingView);
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        ReceiveTaskViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemScanClicked();
        }
    }
}
