/*
 * Fills a placeholder screen from a DynamicPlaceholderItem and forwards button taps to the item's
 * action. setItem stores the item and marks bit 0x1, invalidateAll marks bit 0x2, and each then
 * requests a rebind. executeBindings copies the subtitle, illustration, description resource,
 * color and action state to the four views, and attaches mCallback1 as the button's click listener
 * only during a full refresh. A tap reaches _internalCallbackOnClick, which reads mItem at tap
 * time, so a later setItem changes what the same listener runs.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.DynamicPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class DynamicPlaceholderBindingImpl extends DynamicPlaceholderBinding implements OnClickListener.Listener {

    /**
     * Click listener with source id 1; it calls back into _internalCallbackOnClick of this
     * binding.
     */
    public final OnClickListener mCallback1;

    public DynamicPlaceholderBindingImpl(View root, DataBindingComponent bindingComponent) {
        // With a null id mapping, all five views are found through their binding tags; slot 0
        // holds a ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DynamicPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ExtendedFloatingActionButton) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first pass, which sees bit 0x2, has
        // a listener to attach.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 25 is the item variable id; any other id is refused with false.
        if (25 == variableId) {
            setItem((DynamicPlaceholderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(DynamicPlaceholderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicPlaceholderItem item = mItem;
        String primaryColor = null;
        Integer illustrationRes = null;
        DynamicPlaceholderItem.Action itemAction = null;
        Integer titleOptional = null;
        int title = 0;
        int subtitle = 0;
        int illustration = 0;
        boolean actionButtonVisible = false;
        int actionButtonTextRes = 0;
        boolean itemHasIllustrationRes = false;

        // Mask 0x3 covers the item bit and the full-refresh bit. With a null item, the texts get
        // resource 0, the icon and button stay hidden, and safeUnbox maps the null illustration
        // and description resources to 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.subtitleRes
                    subtitle = item.getSubtitleRes();
                    // read item.hasIllustrationRes
                    itemHasIllustrationRes = item.getHasIllustrationRes();
                    // read item.action
                    itemAction = item.getAction();
                    // read item.illustrationRes
                    illustrationRes = item.getIllustrationRes();
                    // read item.titleRes
                    titleOptional = item.getDescriptionRes();
                    // read item.primaryColor
                    primaryColor = item.getPrimaryColor();
                    // read item.hasAction
                    actionButtonVisible = item.getHasAction();
                }

                // read item.action != null ? R.string.try_again : 0
                actionButtonTextRes = ((itemAction) != (null)) ? (R.string.try_again) : (0);
                // read safeUnbox(illustrationRes)
                illustration = ViewDataBinding.safeUnbox(illustrationRes);
                // read safeUnbox(titleOptional)
                title = ViewDataBinding.safeUnbox(titleOptional);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PrimaryColorAdaptersKt.applyPrimaryColor(this.actionButton, primaryColor);
            ViewAdaptersKt.setVisible(this.actionButton, actionButtonVisible);
            TextViewAdaptersKt.setTextRes(this.actionButton, actionButtonTextRes);
            // titleText receives the value read from getDescriptionRes.
            TextViewAdaptersKt.setTextRes(this.titleText, title);
            // The icon gets the unboxed illustration id and is shown only when hasIllustrationRes
            // is true.
            ImageViewAdaptersKt.setImageResourceIfNonZero(this.iconImage, illustration);
            ViewAdaptersKt.setVisible(this.iconImage, itemHasIllustrationRes);
            TextViewAdaptersKt.setTextRes(this.subtitleText, subtitle);
        }
        // The listener is attached only on a full refresh (bit 0x2), because the listener itself
        // never changes with the item.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        DynamicPlaceholderItem item = mItem;
        // The item and its action are read at tap time; a null item or a null action makes the tap
        // do nothing.
        if (item != null) {
            DynamicPlaceholderItem.Action action = item.getAction();
            if (action != null) {
                // Runs the function held by the item's action wrapper.
                action.getAction().invoke();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
