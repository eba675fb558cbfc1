/*
 * Binds a message card to one MessageUiModel. The body, sent time, title and primary color come
 * from the model, while the secondary text is set to an empty string. setMessage stores the model,
 * sets a dirty bit and schedules a rebind. executeBindings reads every field in one pass and
 * writes all five bound views together. Two guidelines are looked up by id for layout only and
 * receive no values.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.roundstep.detail.messages.MessageUiModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class MessageItemBindingImpl extends MessageItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids sit at indices 6 and 7 of the eight-slot array, after the card root and the
        // five bound views.
        sViewsWithIds.put(R.id.task_detail_guide_start, 6);
        sViewsWithIds.put(R.id.task_detail_guide_end, 7);
    }

    public MessageItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions map to fields as follows: 2 is the body, 4 primary, 3 secondary, 5 the
        // action button and 1 tertiary, with 0 the card root.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ExtendedFloatingActionButton) bindings[5]
            , (TextView) bindings[1]
            );
        // the guidelines are only type-checked, they carry no binding
        Guideline taskDetailGuideEnd = (Guideline) bindings[7];
        Guideline taskDetailGuideStart = (Guideline) bindings[6];
        ((MaterialCardView) bindings[0]).setTag(null);
        this.bodyText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.actionButton.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which the 0x3 masks include, so a first pass with no model writes null
                // to every view.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 39 is the only variable, and any other id returns false.
        if (39 == variableId) {
            setMessage((MessageUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMessage(MessageUiModel Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageUiModel message = mMessage;
        String messageUiModelPrimaryColor;
        String messageUiModelSentAt;
        String messageUiModelMessage;
        String messageUiModelEmptyText;
        String messageUiModelTitle;

        // Both conditions must hold. A set bit with a null model falls to the else branch, so
        // every view gets null.
        if ((dirtyFlags & 0x3L) != 0 && message != null) {
            messageUiModelPrimaryColor = message.getPrimaryColor();
            messageUiModelSentAt = message.getSentAt();
            messageUiModelMessage = message.getMessage();
            // the secondary text is always cleared
            messageUiModelEmptyText = "";
            // A null title becomes the empty string, while the other getters pass their values
            // through unchanged.
            messageUiModelTitle = message.getTitle();
            if (messageUiModelTitle == null) {
                messageUiModelTitle = "";
            }
        } else {
            messageUiModelPrimaryColor = null;
            messageUiModelSentAt = null;
            messageUiModelMessage = null;
            messageUiModelTitle = null;
            messageUiModelEmptyText = null;
        }
        // Every view is written together. For example, setMessage leaves flags 0x1, and 0x1 & 0x3
        // is nonzero, so the body, sent time, empty secondary text, button color and title are all
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, messageUiModelMessage);
            TextViewBindingAdapter.setText(this.primaryText, messageUiModelSentAt);
            TextViewBindingAdapter.setText(this.secondaryText, messageUiModelEmptyText);
            // The primary color is applied to the action button rather than set as text.
            PrimaryColorAdaptersKt.applyPrimaryColor(this.actionButton, messageUiModelPrimaryColor);
            TextViewBindingAdapter.setText(this.tertiaryText, messageUiModelTitle);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll reduces it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
