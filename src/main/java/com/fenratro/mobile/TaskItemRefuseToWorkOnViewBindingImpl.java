/*
 * Binds one refuse-to-work-on task item's UI model and a loading flag onto its buttons, overlay,
 * progress indicator and recycler view. The setters and the LiveData change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes those bits and clears them
 * under the lock, reads the model once, and pushes only the view properties whose bits are set.
 * The metadata state and the metadata view model's in-progress flag are registered again on each
 * pass that touches them, so later changes come back through onFieldChange. Button clicks come
 * into _internalCallbackOnClick keyed by each listener's id and are forwarded to the current
 * model's callbacks.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenratro.mobile.feature.metadata.MetadataViewModel;
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class TaskItemRefuseToWorkOnViewBindingImpl extends TaskItemRefuseToWorkOnViewBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 8 is mapped here so mapBindings can find the barrier view, but only slots 0 to 7
        // are handed on as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bottom_barrier, 8);
    }
    // Dirty bits: 0x1 metadata loading, 0x2 metadata state, 0x4 uiModel, 0x8 loading, 0x10 full rebind
    public long mDirtyFlags = -1L;
    @Nullable public final OnClickListener mCallback3;
    @Nullable public final OnClickListener mCallback1;
    @Nullable public final OnClickListener mCallback4;
    @Nullable public final OnClickListener mCallback2;

    public TaskItemRefuseToWorkOnViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills nine slots. Slot 0 is the root ConstraintLayout, slots 1 to 7 are the
        // views passed to the superclass, and slot 8 is the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private TaskItemRefuseToWorkOnViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[5]
            , (View) bindings[3]
            , (MaterialButton) bindings[2]
            , (RecyclerView) bindings[6]
            , (CircularProgressIndicator) bindings[4]
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[7]
            );
        // Each bound view's tag is cleared once it has been mapped.
        this.cancelButton.setTag(null);
        this.overlay.setTag(null);
        this.refuseButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.progressIndicator.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // The ids route clicks back into _internalCallbackOnClick. Id 1 is the primary button
        // (reject), id 2 the refuse button (mark as damaged), id 3 the cancel button (photo) and
        // id 4 the secondary button (save), as wired in executeBindings.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        // The first pass must set every view and attach the click listeners, so the binding starts
        // fully invalidated.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x10 alone forces every guard in
                // executeBindings. Each mask there (0x1f, 0x14, 0x16, 0x15, 0x1c, 0x18, 0x10)
                // contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 goes to setUiModel and id 15 to setLoading. Any other id returns false so the
        // caller knows the variable was not handled here.
        if (17 == variableId) {
            setUiModel((TaskItemRefuseToWorkOnUIModel) variable);
        }
        else if (15 == variableId) {
            // The Boolean is unboxed into setLoading's primitive parameter, so a value for id 15
            // must not be null.
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable TaskItemRefuseToWorkOnUIModel UiModel) {
        // The field is written first so that the rebind requested below reads the new model. Bit
        // 0x4 drives all the model-derived blocks.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public final void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x8 reaches only the overlay guard (0x1c) and the secondary button visibility
            // guard (0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the slots given to updateLiveDataRegistration in
        // executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelMetadataViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeUiModelMetadataState((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelMetadataViewModelIsLoading(LiveData<Boolean> UiModelMetadataViewModelIsLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. Any other fieldId returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelMetadataState(LiveData<String> UiModelMetadataState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset inside the lock, so a change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskItemRefuseToWorkOnUIModel uiModel = mUiModel;
        boolean loading = mLoading;
        int uiModelDamagePhotoCount = 0;
        int maxDamagePhotoCount = 0;
        boolean cancelButtonEnabled = false;
        boolean uiModelIsEditable = false;
        boolean uiModelIsMarkedAsDamage = false;
        int markedAsDamageTextRes = 0;
        int rStringRejectItemUndoQuestionRStringRejectItemQuestionUiModelIsRejected = 0;
        boolean uiModelIsMarkAsDamageEnabled = false;
        boolean showProgress = false;
        boolean uiModelIsRejectEnabled = false;
        boolean uiModelIsRejectItemNotInProgress = false;
        boolean refuseButtonEnabled = false;
        String uiModelMetadataStateGetValue = null;
        boolean secondaryButtonEnabled = false;
        boolean overlayMarkedAsDamage = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null model, every value keeps its default of false or 0, so the buttons, list
            // and progress indicator are hidden and disabled.
            if ((dirtyFlags & 0x14L) != 0 && uiModel != null) {
                uiModelDamagePhotoCount = uiModel.getDamagePhotoCount();
                // For example, 9 photos with no mark-as-damage in progress gives true. At 10
                // photos, or while the mark is in progress, it gives false.
                cancelButtonEnabled = uiModelDamagePhotoCount < 10 && !uiModel.isMarkAsDamageInProgress();
                uiModelIsEditable = uiModel.isEditable();
                uiModelIsMarkedAsDamage = uiModel.isMarkedAsDamage();
                markedAsDamageTextRes = uiModelIsMarkedAsDamage ? R.string.damaged_revert_to_undamaged : R.string.round_preparation_mark_damaged;
                boolean uiModelIsRejected = uiModel.isRejected();
                rStringRejectItemUndoQuestionRStringRejectItemQuestionUiModelIsRejected = uiModelIsRejected ? R.string.reject_item_undo_question : R.string.reject_item_question;
                uiModelIsMarkAsDamageEnabled = uiModel.isMarkAsDamagedEnabled();
                boolean uiModelIsMarkAsDamageInProgress = uiModel.isMarkAsDamageInProgress();
                showProgress = uiModelIsMarkAsDamageInProgress || uiModel.isRejectItemInProgress();
                uiModelIsRejectEnabled = uiModel.isRejectEnabled();
                uiModelIsRejectItemNotInProgress = uiModel.isRejectItemNotInProgress();
                // The refuse button is usable only while the item is not rejected and no
                // mark-as-damage is running.
                refuseButtonEnabled = !uiModelIsRejected && !uiModelIsMarkAsDamageInProgress;
                // The maximum is set only when a model is present, so a null model formats the
                // photo text as 0 of 0.
                maxDamagePhotoCount = 10;
            }
            // Mask 0x16 covers a metadata state change, a new model or a full rebind.
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<String> uiModelMetadataState = null;
                if (uiModel != null) {
                    uiModelMetadataState = uiModel.getMetadataState();
                }
                // Registering in slot 1 on each such pass keeps the observed LiveData in step with
                // the current model.
                updateLiveDataRegistration(1, uiModelMetadataState);
                if (uiModelMetadataState != null) {
                    uiModelMetadataStateGetValue = uiModelMetadataState.getValue();
                }
            }
            // Mask 0x15 covers a metadata loading change, a new model or a full rebind. The chain
            // of null checks leaves the LiveData null whenever the model or its metadata view
            // model is missing.
            if ((dirtyFlags & 0x15L) != 0) {
                MetadataViewModel uiModelMetadataViewModel = null;
                if (uiModel != null) {
                    uiModelMetadataViewModel = uiModel.getMetadataViewModel();
                }
                LiveData<Boolean> uiModelMetadataViewModelIsLoading = null;
                if (uiModelMetadataViewModel != null) {
                    uiModelMetadataViewModelIsLoading = uiModelMetadataViewModel.getInProgress();
                }
                // safeUnbox turns a missing LiveData or a null value into false, so in that case
                // the secondary button ends up enabled.
                updateLiveDataRegistration(0, uiModelMetadataViewModelIsLoading);
                // The secondary button is enabled while metadata is not loading
                secondaryButtonEnabled = !ViewDataBinding.safeUnbox(uiModelMetadataViewModelIsLoading != null ? uiModelMetadataViewModelIsLoading.getValue() : null);
            }
            // Mask 0x1c covers a new model, a loading change or a full rebind. The overlay depends
            // on both the model and the loading flag.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (uiModel != null) {
                    overlayMarkedAsDamage = uiModel.isMarkedAsDamage();
                }
                dirtyFlags |= overlayMarkedAsDamage ? 0x40L : 0x20L;
            }
        }
        String damagedProofPhotoText = null;
        if ((dirtyFlags & 0x14L) != 0) {
            // The photo count and the maximum fill the format arguments, for example 3 and 10 for
            // an item with three proof photos.
            damagedProofPhotoText = getRoot().getContext().getString(R.string.damaged_proof_photo, uiModelDamagePhotoCount, maxDamagePhotoCount);
        }
        boolean overlayVisible = false;
        if ((dirtyFlags & 0x1cL) != 0) {
            // A damaged item always shows the overlay. Otherwise the overlay follows loading, so
            // marked=false with loading=true shows it.
            overlayVisible = overlayMarkedAsDamage ? true : loading;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.cancelButton.setEnabled(cancelButtonEnabled);
            TextViewBindingAdapter.setText(this.cancelButton, damagedProofPhotoText);
            ViewAdaptersKt.setVisible(this.cancelButton, uiModelIsMarkedAsDamage);
            ViewAdaptersKt.setVisible(this.refuseButton, uiModelIsMarkAsDamageEnabled);
            this.refuseButton.setEnabled(refuseButtonEnabled);
            TextViewAdaptersKt.setTextRes(this.refuseButton, markedAsDamageTextRes);
            ViewAdaptersKt.setVisible(this.recyclerView, uiModelIsEditable);
            ViewAdaptersKt.setVisible(this.progressIndicator, showProgress);
            ViewAdaptersKt.setVisible(this.primaryButton, uiModelIsRejectEnabled);
            this.primaryButton.setEnabled(uiModelIsRejectItemNotInProgress);
            TextViewAdaptersKt.setTextRes(this.primaryButton, rStringRejectItemUndoQuestionRStringRejectItemQuestionUiModelIsRejected);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelButton.setOnClickListener(mCallback3);
            this.refuseButton.setOnClickListener(mCallback2);
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewAdaptersKt.setVisible(this.overlay, overlayVisible);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The indicator color is chosen from the metadata state string, which may be null when
            // no model or value is present.
            PrimaryColorAdaptersKt.applyCircularIndicatorColor(this.progressIndicator, uiModelMetadataStateGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.secondaryButton.setEnabled(secondaryButtonEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The secondary button is shown exactly while loading is true. Its enabled state is
            // set separately from the metadata loading flag.
            ViewAdaptersKt.setVisible(this.secondaryButton, loading);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Each case reads mUiModel at click time, so a click with no model bound does nothing. An
        // id without a case is ignored.
        switch(sourceId) {
            case 3: {
                TaskItemRefuseToWorkOnUIModel uiModel = mUiModel;
                if (uiModel != null) {
                    uiModel.getOnPhotoClick().invoke();
                }
                break;
            }
            case 1: {
                TaskItemRefuseToWorkOnUIModel uiModel = mUiModel;
                if (uiModel != null) {
                    uiModel.getOnRejectClick().invoke();
                }
                break;
            }
            case 4: {
                TaskItemRefuseToWorkOnUIModel uiModel = mUiModel;
                if (uiModel != null) {
                    uiModel.getOnSaveClick().invoke();
                }
                break;
            }
            case 2: {
                TaskItemRefuseToWorkOnUIModel uiModel = mUiModel;
                if (uiModel != null) {
                    uiModel.getOnMarkAsDamagedClick().invoke();
                }
                break;
            }
        }
    }
}
