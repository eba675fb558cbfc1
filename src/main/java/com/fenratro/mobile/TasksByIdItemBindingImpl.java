/*
 * Binds a TasksByIdItemUiModel onto the task card. Construction maps the inflated tree into a
 * 20-slot array, hands the typed slots to the base class, links the eight included bindings as
 * contained children and ends with invalidateAll so the first frame gets bound. A long bit set,
 * mDirtyFlags, records what is stale: bits 0x1 to 0x80 come from the eight child bindings through
 * onFieldChange, 0x100 from setUiModel and 0x200 from invalidateAll. executeBindings takes and
 * clears that set under the instance lock, copies the model's values into the card's views and
 * labels, then runs each child binding's pending work in a fixed order.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.databinding.ViewCircleWithStrokeBinding;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.roundstep.tasksbyid.TasksByIdItemUiModel;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class TasksByIdItemBindingImpl extends TasksByIdItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, one per view index that mapBindings fills: the root card is 0, the inner
        // layout 1, the bound views 2 to 4, the includes 5 to 12 and the id-only views 13 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Includes live inside the view at index 1, and the three parallel arrays pair each layout
        // name with its slot and layout resource in order, so view_status_chip lands in slot 5,
        // the two circles in 8 and 9, and the labels in 6, 7, 10, 11 and 12.
        sIncludes.setIncludes(1,
            new String[] {"view_status_chip", "view_label", "view_label", "view_circle_with_stroke", "view_circle_with_stroke", "view_label", "view_label", "view_label"},
            new int[] {5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.view_status_chip, R.layout.view_label, R.layout.view_label, R.layout.view_circle_with_stroke, R.layout.view_circle_with_stroke, R.layout.view_label, R.layout.view_label, R.layout.view_label});
        // Views that carry an id but no binding expression still get slots so mapBindings can
        // place them; no field keeps them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 13);
        sViewsWithIds.put(R.id.guide_end, 14);
        sViewsWithIds.put(R.id.guide_text_start, 15);
        sViewsWithIds.put(R.id.header_barrier, 16);
        sViewsWithIds.put(R.id.id_barrier, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.recipient_barrier, 19);
    }

    public TasksByIdItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks root and returns the 20-entry array whose slots the private
        // constructor below casts to their view and binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TasksByIdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: slot 8, the first view_circle_with_stroke include,
        // becomes rightCircle, slot 9 becomes leftCircle, and companyLabel is slot 11.
        super(bindingComponent, root
            , (LabelBinding) bindings[11]
            , (ImageView) bindings[4]
            , (LabelBinding) bindings[12]
            , (ViewCircleWithStrokeBinding) bindings[9]
            , (ViewCircleWithStrokeBinding) bindings[8]
            , (LabelBinding) bindings[6]
            , (LabelBinding) bindings[10]
            , (ViewStatusChipBinding) bindings[5]
            , (LabelBinding) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        // setContainedBinding makes each child's rebind requests go through this binding, which
        // then runs them from its own executeBindings.
        setContainedBinding(this.companyLabel);
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.icon.setTag(null);
        setContainedBinding(this.contactLabel);
        setContainedBinding(this.leftCircle);
        setContainedBinding(this.rightCircle);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.roundNameLabel);
        setContainedBinding(this.senderLabel);
        setContainedBinding(this.statusChip);
        setContainedBinding(this.taskIdLabel);
        this.titleText.setTag(null);
        this.avatarIcon.setTag(null);
        // Attaches this binding to the root view so the runtime can look it up from the view
        // later.
        setRootTag(root);
        // Comes last so the full rebind is flagged only after every field and contained binding
        // above is in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by 0x200, which executeBindings
                // treats as both a model rebind (through its 0x300 mask) and a caption rebind.
                mDirtyFlags = 0x200L;
        }
        // Each child is fully invalidated too, so a full refresh of the card reaches every
        // included layout.
        statusChip.invalidateAll();
        roundNameLabel.invalidateAll();
        taskIdLabel.invalidateAll();
        rightCircle.invalidateAll();
        leftCircle.invalidateAll();
        senderLabel.invalidateAll();
        companyLabel.invalidateAll();
        contactLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true as soon as this binding or any child has unbound changes, checking the
        // children in a fixed order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChip.hasPendingBindings()) {
            return true;
        }
        if (roundNameLabel.hasPendingBindings()) {
            return true;
        }
        if (taskIdLabel.hasPendingBindings()) {
            return true;
        }
        if (rightCircle.hasPendingBindings()) {
            return true;
        }
        if (leftCircle.hasPendingBindings()) {
            return true;
        }
        if (senderLabel.hasPendingBindings()) {
            return true;
        }
        if (companyLabel.hasPendingBindings()) {
            return true;
        }
        if (contactLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id this layout uses for uiModel; any other id leaves state untouched
        // and returns false so the caller knows the variable does not belong here.
        if (23 == variableId) {
            setUiModel((TasksByIdItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(TasksByIdItemUiModel UiModel) {
        // The field is written before the bit is set, so the pass the bit triggers reads the new
        // model.
        this.uiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells property listeners of this binding that variable 23 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner so LiveData inside the included layouts follows the same
        // lifecycle as this card.
        super.setLifecycleOwner(lifecycleOwner);
        statusChip.setLifecycleOwner(lifecycleOwner);
        roundNameLabel.setLifecycleOwner(lifecycleOwner);
        taskIdLabel.setLifecycleOwner(lifecycleOwner);
        rightCircle.setLifecycleOwner(lifecycleOwner);
        leftCircle.setLifecycleOwner(lifecycleOwner);
        senderLabel.setLifecycleOwner(lifecycleOwner);
        companyLabel.setLifecycleOwner(lifecycleOwner);
        contactLabel.setLifecycleOwner(lifecycleOwner);
    }

    // Field id 0 means the whole included binding changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to bit 1 << n, so id 5 sets 0x20, while a non-zero fieldId changes
        // nothing and returns false. These bits match no mask in executeBindings, so they only
        // keep hasPendingBindings true until the next pass clears them.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving while views are
        // being bound sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TasksByIdItemUiModel uiModel = this.uiModel;
        long uiModelDirtyFlags = dirtyFlags & 0x300L;
        // These defaults stand when the model is null, so a null model clears the texts, hides the
        // optional rows and passes 0 or null resource ids on.
        int uiModelTitleTextRes = 0;
        java.lang.String uiModelContact = null;
        int uiModelTaskCount = 0;
        boolean uiModelIsIconVisible = false;
        java.lang.String uiModelSender = null;
        java.lang.Integer uiModelStatusColorRes = null;
        java.lang.String uiModelTaskId = null;
        int uiModelAvatarIconRes = 0;
        int uiModelStatusTextRes = 0;
        java.lang.String uiModelCompany = null;
        boolean uiModelIsContactVisible = false;
        boolean uiModelIsCompanyVisible = false;
        int uiModelTaskIndex = 0;
        java.lang.String uiModelRoundName = null;

        if (uiModelDirtyFlags != 0 && uiModel != null) {
            // Values reach differently named views: the title resource comes from getLabelRes, the
            // task count from getRoundProgress, the icon flag from getHasContact, the sender text
            // from getParcelBarcode, the status colour from getStatusIconRes, the task id text
            // from getStepDescription and the company text from getRecipientAddress.
            uiModelTitleTextRes = uiModel.getLabelRes();
            uiModelContact = uiModel.getRecipientName();
            uiModelTaskCount = uiModel.getRoundProgress();
            uiModelIsIconVisible = uiModel.getHasContact();
            uiModelSender = uiModel.getParcelBarcode();
            uiModelStatusColorRes = uiModel.getStatusIconRes();
            uiModelTaskId = uiModel.getStepDescription();
            uiModelAvatarIconRes = uiModel.getIconRes();
            uiModelStatusTextRes = uiModel.getStatusLabelRes();
            uiModelCompany = uiModel.getRecipientAddress();
            uiModelIsContactVisible = uiModel.getHasName();
            uiModelIsCompanyVisible = uiModel.getHasAddress();
            uiModelTaskIndex = uiModel.getOrderIndex();
            uiModelRoundName = uiModel.getRoundTitle();
        }

        // Runs even when the model is null, which is what applies the cleared defaults above.
        if (uiModelDirtyFlags != 0) {
            ViewAdaptersKt.setVisible(this.companyLabel.getRoot(), uiModelIsCompanyVisible);
            this.companyLabel.setValue(uiModelCompany);
            ViewAdaptersKt.setVisible(this.icon, uiModelIsIconVisible);
            ViewAdaptersKt.setVisible(this.contactLabel.getRoot(), uiModelIsContactVisible);
            this.contactLabel.setValue(uiModelContact);
            // The left circle shares the icon's visibility flag; rightCircle gets no value in this
            // method and is only invalidated and executed.
            ViewAdaptersKt.setVisible(this.leftCircle.getRoot(), uiModelIsIconVisible);
            this.roundNameLabel.setValue(uiModelRoundName);
            this.senderLabel.setValue(uiModelSender);
            // statusColorRes is a boxed Integer and stays null when no model is set.
            this.statusChip.setColorRes(uiModelStatusColorRes);
            this.statusChip.setTextRes(uiModelStatusTextRes);
            this.taskIdLabel.setValue(uiModelTaskId);
            TextView titleTextView = this.titleText;
            // A zero resource id leaves the title prefix empty.
            java.lang.String titlePrefix;
            if (uiModelTitleTextRes == 0) {
                titlePrefix = "";
            } else {
                titlePrefix = titleTextView.getContext().getString(uiModelTitleTextRes);
            }
            // The card title string is formatted with three arguments in order, prefix, task index
            // and task count; for labelRes 0, index 2 and count 5 they are an empty string, 2 and
            // 5.
            titleTextView.setText(titleTextView.getContext()
                    .getString(R.string.tasks_by_id_card_title, titlePrefix, Integer.valueOf(uiModelTaskIndex), Integer.valueOf(uiModelTaskCount)));
            ImageViewAdaptersKt.setImageResourceIfNonZero(this.avatarIcon, uiModelAvatarIconRes);
        }
        // 0x200 is only set by invalidateAll, so the static captions are bound once.
        if ((dirtyFlags & 0x200L) != 0) {
            // Captions are fixed strings from the root view's resources and never depend on the
            // model.
            this.companyLabel.setLabel(getRoot().getResources().getString(R.string.company));
            this.contactLabel.setLabel(getRoot().getResources().getString(R.string.contact));
            this.roundNameLabel.setLabel(getRoot().getResources().getString(R.string.round_name));
            this.senderLabel.setLabel(getRoot().getResources().getString(R.string.sender));
            this.taskIdLabel.setLabel(getRoot().getResources().getString(R.string.task_id));
        }
        // Children are bound after the values above have been pushed into them, so each included
        // layout shows its new values in this same pass.
        executeBindingsOn(statusChip);
        executeBindingsOn(roundNameLabel);
        executeBindingsOn(taskIdLabel);
        executeBindingsOn(rightCircle);
        executeBindingsOn(leftCircle);
        executeBindingsOn(senderLabel);
        executeBindingsOn(companyLabel);
        executeBindingsOn(contactLabel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
