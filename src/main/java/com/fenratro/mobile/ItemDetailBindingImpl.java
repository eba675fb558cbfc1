/*
 * Drives the item detail screen from its view model. The round name, sequence label, task id, task
 * detail, parcel item card, button text, theme colour and requiresScan flag each come from a
 * LiveData watched in its own slot. A LiveData change sets one dirty bit through onFieldChange.
 * executeBindings then re-reads and re-applies only the groups whose mask contains that bit, the
 * view-model bit or the full-invalidation bit. The included label, task-detail and card bindings
 * receive their values here and are flushed at the end of each pass, and the action button flips
 * requiresScan, which swaps which views are visible.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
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
import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class ItemDetailBindingImpl extends ItemDetailBinding implements OnClickListener.Listener {

    /**
     * Eighteen views; the layout at index 4 includes three label layouts at 8 to 10, the task
     * detail at 11 and the item card at 12.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 to 0x800 follow local field ids 0 to 11 in onFieldChange, 0x1000 is a new view
     * model and 0x2000 is full invalidation; -1 starts with every bit set.
     */
    public long mDirtyFlags = -1L;
    /**
     * Scroll container at index 3, kept so the one-time setup can apply insets to it.
     */
    public final NestedScrollView mboundView3;

    /**
     * Click listener for the action button; its source id 1 is passed back to
     * _internalCallbackOnClick.
     */
    public final OnClickListener mCallback3;

    static {
        sIncludes.setIncludes(4, new String[]{"view_label", "view_label", "view_label", "view_task_detail", "item_detail"},
                new int[]{8, 9, 10, 11, 12},
                new int[]{R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_task_detail,
                R.layout.item_detail});
        // The guides and titles get indices 13 to 17 so mapBindings can locate them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_detail_guide_start, 13);
        sViewsWithIds.put(R.id.item_detail_guide_end, 14);
        sViewsWithIds.put(R.id.item_detail_guide_start_second, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.item_title, 17);
    }

    public ItemDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    // The layout's views are mapped once and then handed to the base binding
    private ItemDetailBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Array positions follow the index scheme in sIncludes and sViewsWithIds; each cast must
        // match the inflated layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (ItemDetailCardBinding) bindings[12], (View) bindings[5], (StyleAwareMaterialButton) bindings[7], (LabelBinding) bindings[8], (LabelBinding) bindings[9], (TaskDetailBinding) bindings[11], (LabelBinding) bindings[10], (RecyclerView) bindings[6], (MaterialToolbar) bindings[2]);
        this.appBarLayout.setTag(null);
        // Each included binding is registered with setContainedBinding, which links it to this
        // binding as its parent.
        setContainedBinding(this.detailCard);
        this.scrimView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView3 = (NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        this.actionButton.setTag(null);
        setContainedBinding(this.roundNameLabel);
        setContainedBinding(this.sequenceLabel);
        setContainedBinding(this.taskDetailView);
        setContainedBinding(this.idLabel);
        this.recyclerView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // The listener is created before invalidateAll so the first pass can attach it to the
        // action button.
        invalidateAll();
    }

        @Override
        public final boolean hasPendingBindings() {
          synchronized(this) {
            if (mDirtyFlags != 0) {
              return true;
            }
          }
          // Pending work in any included binding counts, because this binding's pass flushes each
          // of them.
          if (roundNameLabel.hasPendingBindings()) {
              return true;
          }
          if (sequenceLabel.hasPendingBindings()) {
              return true;
          }
          if (idLabel.hasPendingBindings()) {
              return true;
          }
          if (taskDetailView.hasPendingBindings()) {
              return true;
          }
          if (detailCard.hasPendingBindings()) {
              return true;
          }
          return false;
        }

        @Override
        public final void invalidateAll() {
      synchronized(this) {
        // 0x2000 is in every mask of executeBindings, so the next pass re-reads all LiveData and
        // reruns the one-time setup; each child binding is invalidated as well.
        mDirtyFlags = 8192L;
      }
        roundNameLabel.invalidateAll();
        sequenceLabel.invalidateAll();
        idLabel.invalidateAll();
        taskDetailView.invalidateAll();
        detailCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Ids 0 to 11 mix the LiveData slots registered in executeBindings with the included
      // bindings, and each handler ORs in the bit 1 << id; for example, id 7, the parcel, sets
      // 0x80.
      switch (localFieldId) {
      case 0 :
                    return onChangeViewModelRoundName((LiveData) object, fieldId);
            case 1 :
                    return onChangeViewModelRequiresScanState((LiveData) object, fieldId);
            case 2 :
                    return onChangeIdLabel((LabelBinding) object, fieldId);
            case 3 :
                    return onChangeSequenceLabel((LabelBinding) object, fieldId);
            case 4 :
                    return onChangeViewModelButtonTextRes((LiveData) object, fieldId);
            case 5 :
                    return onChangeViewModelTaskDetail((LiveData) object, fieldId);
            case 6 :
                    return onChangeTaskDetailView((TaskDetailBinding) object, fieldId);
            case 7 :
                    return onChangeViewModelParcel((LiveData) object, fieldId);
            case 8 :
                    return onChangeViewModelMetadataViewModelPrimaryColor((LiveData) object, fieldId);
            case 9 :
                    return onChangeDetailCard((ItemDetailCardBinding) object, fieldId);
            case 10 :
                    return onChangeViewModelParcelItem((LiveData) object, fieldId);
            case 11 :
                    return onChangeRoundNameLabel((LabelBinding) object, fieldId);
      default:
            return false;
      }
    }
        private boolean onChangeViewModelRoundName(LiveData ViewModelRoundName, int fieldId) {
        // Only fieldId 0, the whole-value notification, counts, and returning true makes the base
        // class schedule a rebind; the handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeViewModelRequiresScanState(LiveData ViewModelRequiresScanState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeIdLabel(LabelBinding IdLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeSequenceLabel(LabelBinding SequenceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeViewModelButtonTextRes(LiveData ViewModelButtonTextRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeViewModelTaskDetail(LiveData ViewModelTaskDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeTaskDetailView(TaskDetailBinding TaskDetailView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeViewModelParcel(LiveData ViewModelParcel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeViewModelMetadataViewModelPrimaryColor(LiveData ViewModelMetadataViewModelPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeDetailCard(ItemDetailCardBinding DetailCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeViewModelParcelItem(LiveData ViewModelParcelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
            return false;
        }
        private boolean onChangeRoundNameLabel(LabelBinding RoundNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
            return false;
        }

        @Override
        public final boolean setVariable(int variableId, Object variable) {boolean variableSet = true;
            // Id 42 is the view model; its bit 0x1000 is in each LiveData mask, so a new view
            // model re-reads every source and moves each registration to the new LiveData, but the
            // 0x2000 setup does not rerun.
            if (42 == variableId) {
                this.mViewModel = (ItemDetailViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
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
        // Forwards the owner to every included binding so their LiveData observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.roundNameLabel.setLifecycleOwner(lifecycleOwner);
        this.sequenceLabel.setLifecycleOwner(lifecycleOwner);
        this.idLabel.setLifecycleOwner(lifecycleOwner);
        this.taskDetailView.setLifecycleOwner(lifecycleOwner);
        this.detailCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemDetailViewModel viewModel = this.mViewModel;
        int viewModelButtonTextResGetValue = 0;
        String viewModelTaskDetailSequenceLabel = null;
        ParcelItemUiModel viewModelParcelItemGetValue = null;
        boolean viewModelRequiresScanStateGetValue = false;
        boolean notViewModelRequiresScanStateGetValue = false;
        String viewModelMetadataViewModelPrimaryColorGetValue = null;
        String viewModelParcelTaskId = null;
        TaskDetailUiModel viewModelTaskDetailGetValue = null;
        String viewModelRoundNameGetValue = null;

        // 0x35b3 is the union of every read group's mask, so a pass started only by an included
        // binding's bit reads nothing.
        if ((dirtyFlags & 0x35b3L) != 0) {

                // Example: roundName changes and sets 0x1; only 0x3001 matches, so just the round
                // name is re-read and later set on roundNameLabel, while the other groups keep
                // their default locals and their apply blocks are skipped too.
                if ((dirtyFlags & 0x3001L) != 0) {
                        LiveData viewModelRoundName = null;
                        if (viewModel != null) {
                            // read viewModel.roundName
                            viewModelRoundName = viewModel.roundName;
                        }
                        // Slot 0 now tracks this LiveData, so its changes reach
                        // onChangeViewModelRoundName; null is registered when there is no view
                        // model.
                        updateLiveDataRegistration(0, viewModelRoundName);

                        if (viewModelRoundName != null) {
                            // read viewModel.roundName.getValue()
                            viewModelRoundNameGetValue = (String) viewModelRoundName.getValue();
                        }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                        LiveData viewModelRequiresScanState = null;
                        if (viewModel != null) {
                            // read viewModel.requiresScanState
                            viewModelRequiresScanState = viewModel.getRequiresScan();
                        }
                        // A null requiresScan value unboxes to false, and its negation is what the
                        // scrim's visibility uses.
                        updateLiveDataRegistration(1, viewModelRequiresScanState);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.requiresScanState.getValue())
                        viewModelRequiresScanStateGetValue = ViewDataBinding.safeUnbox(viewModelRequiresScanState != null ? (Boolean) viewModelRequiresScanState.getValue() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.requiresScanState.getValue())
                    notViewModelRequiresScanStateGetValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelRequiresScanStateGetValue));
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                        LiveData viewModelButtonTextRes = null;
                        if (viewModel != null) {
                            // read viewModel.buttonTextRes
                            viewModelButtonTextRes = viewModel.buttonTextRes;
                        }
                        // A null button text resource unboxes to 0 and is passed to setTextRes as
                        // 0.
                        updateLiveDataRegistration(4, viewModelButtonTextRes);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonTextRes.getValue())
                        viewModelButtonTextResGetValue = ViewDataBinding.safeUnbox(viewModelButtonTextRes != null ? (Integer) viewModelButtonTextRes.getValue() : null);
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                        LiveData viewModelTaskDetail = null;
                        if (viewModel != null) {
                            // read viewModel.taskDetail
                            viewModelTaskDetail = viewModel.getTaskDetail();
                        }
                        updateLiveDataRegistration(5, viewModelTaskDetail);

                        if (viewModelTaskDetail != null) {
                            // read viewModel.taskDetail.getValue()
                            viewModelTaskDetailGetValue = (TaskDetailUiModel) viewModelTaskDetail.getValue();
                        }

                        // sequenceLabel stays null when the task detail value is null, and null is
                        // then set on the label.
                        if (viewModelTaskDetailGetValue != null) {
                            // read viewModel.taskDetail.getValue().sequenceLabel
                            viewModelTaskDetailSequenceLabel = viewModelTaskDetailGetValue.getSequenceLabel();
                        }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                        LiveData viewModelParcel = null;
                        if (viewModel != null) {
                            // read viewModel.parcel
                            viewModelParcel = viewModel.getParcel();
                        }
                        updateLiveDataRegistration(7, viewModelParcel);

                        Parcel viewModelParcelGetValue = null;
                        if (viewModelParcel != null) {
                            // read viewModel.parcel.getValue()
                            viewModelParcelGetValue = (Parcel) viewModelParcel.getValue();
                        }

                        // The task id comes from the Parcel value and stays null when no parcel is
                        // set.
                        if (viewModelParcelGetValue != null) {
                            // read viewModel.parcel.getValue().taskId
                            viewModelParcelTaskId = viewModelParcelGetValue.getTaskId();
                        }
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                        LiveData viewModelMetadataViewModelPrimaryColor = null;
                        if (viewModel != null) {
                            // read viewModel.metadataViewModel.primaryColor
                            viewModelMetadataViewModelPrimaryColor = viewModel.getMetadataViewModel().getPlatformTheme();
                        }
                        // Slot 8 watches the LiveData returned by getPlatformTheme on the metadata
                        // view model; its String value colours the app bar and the action button.
                        updateLiveDataRegistration(8, viewModelMetadataViewModelPrimaryColor);

                        if (viewModelMetadataViewModelPrimaryColor != null) {
                            // read viewModel.metadataViewModel.primaryColor.getValue()
                            viewModelMetadataViewModelPrimaryColorGetValue = (String) viewModelMetadataViewModelPrimaryColor.getValue();
                        }
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                        LiveData viewModelParcelItem = null;
                        if (viewModel != null) {
                            // read viewModel.parcelItem
                            viewModelParcelItem = viewModel.getItemDetails();
                        }
                        updateLiveDataRegistration(10, viewModelParcelItem);

                        if (viewModelParcelItem != null) {
                            // read viewModel.parcelItem.getValue()
                            viewModelParcelItemGetValue = (ParcelItemUiModel) viewModelParcelItem.getValue();
                        }
                }
        }
        // The same theme string sets the app bar background and the action button colour.
        if ((dirtyFlags & 0x3100L) != 0) {

            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelMetadataViewModelPrimaryColorGetValue);
            PrimaryColorAdaptersKt.applyPrimary(this.actionButton, viewModelMetadataViewModelPrimaryColorGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

        // The card binding receives the item, possibly null, and applies it in its own pass, which
        // is flushed at the end.
        this.detailCard.setItem(viewModelParcelItemGetValue);
        }
        // Example: requiresScan true hides the scrim and shows the task detail and the list; false
        // or null shows the scrim and hides both.
        if ((dirtyFlags & 0x3002L) != 0) {

            ViewAdaptersKt.setVisible(this.scrimView, notViewModelRequiresScanStateGetValue);
            ViewAdaptersKt.setVisible(this.taskDetailView.getRoot(), viewModelRequiresScanStateGetValue);
            ViewAdaptersKt.setVisible(this.recyclerView, viewModelRequiresScanStateGetValue);
        }
        // Runs only after invalidateAll. It sets insets on the scroll view and footer, attaches
        // the click listener, and sets the labels' fixed icon, texts and margin fraction, none of
        // which depend on the view model.
        if ((dirtyFlags & 0x2000L) != 0) {

            InsetterBindingAdapters.a(this.mboundView3, false, true, false, false, false, false, false);
            this.actionButton.setOnClickListener(mCallback3);
            this.roundNameLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_parcel_24dp));
            this.roundNameLabel.setLabel(getRoot().getResources().getString(R.string.round_name));
            this.roundNameLabel.setFraction(getRoot().getResources().getDimension(R.dimen.placeholder_action_margin));
            this.sequenceLabel.setLabel(getRoot().getResources().getString(R.string.sequence));
            this.idLabel.setLabel(getRoot().getResources().getString(R.string.id));
            InsetterBindingAdapters.a(this.footerView, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            TextViewAdaptersKt.setTextRes(this.actionButton, viewModelButtonTextResGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.roundNameLabel.setValue(viewModelRoundNameGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Both come from the same task detail value, so they always change together.
            this.sequenceLabel.setValue(viewModelTaskDetailSequenceLabel);
            this.taskDetailView.setTaskDetail(viewModelTaskDetailGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.idLabel.setValue(viewModelParcelTaskId);
        }
        // Children are flushed last so the values set above reach their views in this pass.
        ViewDataBinding.executeBindingsOn(roundNameLabel);
        ViewDataBinding.executeBindingsOn(sequenceLabel);
        ViewDataBinding.executeBindingsOn(idLabel);
        ViewDataBinding.executeBindingsOn(taskDetailView);
        ViewDataBinding.executeBindingsOn(detailCard);
    }

    // Toggles the details state of the view model when the action button is clicked
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        ItemDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            ((FenratroLogService) viewModel.getLogService()).logUserAction("ItemDetailViewModel", "onMoreDetailsClicked");
            // getRequiresScan must return a LiveData whenever a view model is bound, since its
            // value is read here without a null check.
            MutableLiveData viewModelRequiresScanState = viewModel.getRequiresScan();
            Boolean requiresScanState = (Boolean) viewModelRequiresScanState.getValue();
            // Flips the flag, so true becomes false and false becomes true, while null stays null;
            // the change reaches slot 1 and swaps the scrim against the task detail and the list
            // on the next pass.
            viewModelRequiresScanState.setValue(requiresScanState != null ? Boolean.valueOf(!requiresScanState.booleanValue()) : null);
        }
    }
}
