/*
 * Binds a selectable text item to one TextView. The item's text resource becomes the text, and
 * when the item is selected a check icon tinted with its primary color goes into the right
 * compound-drawable slot. setItem sets bit 0x1 and invalidateAll sets bit 0x2; either one makes
 * executeBindings rewrite the text and the drawables.
 */
package com.fenratro.mobile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.shared.SelectableItemUiModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.ContextExtKt;

public class SelectableTextBindingImpl extends SelectableTextBinding {

    /**
     * Guarded by synchronized(this); bit 0x1 stands for the item and bit 0x2 for a full
     * invalidation.
     */
    public long mDirtyFlags;

    public SelectableTextBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void setItem(SelectableItemUiModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectableItemUiModel item = this.mItem;
        java.lang.String itemPrimaryColor = null;
        int itemTextResource = 0;
        boolean itemSelected = false;

        // With a null item the text resource stays 0, the color stays null and the selection is
        // false, so no check icon is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.textResource
                itemTextResource = item.getTextResource();
                // read item.primaryColor
                itemPrimaryColor = item.getPrimaryColor();
                // read item.selected
                itemSelected = item.getSelected();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewAdaptersKt.setTextRes(this.textView, itemTextResource);
            Drawable textViewDrawableLeftVar;
            Drawable textViewDrawableTopVar;
            final int ICON_TOP_POSITION = 1;
            Drawable textViewDrawableBottomVar;
            final int ICON_BOTTOM_POSITION = 3;
            Drawable[] textViewCompoundDrawableVar;
            final int ICON_START_POSITION = 0;
            Context textViewContextVar;
            Context textViewContext1Var;
            // getCompoundDrawables returns left, top, right and bottom. The kept drawables come
            // from slots 0, 1 and 3 whatever their local names say, so existing left, top and
            // bottom icons survive the rebind.
            textViewCompoundDrawableVar = textView.getCompoundDrawables();
            textViewDrawableTopVar = textViewCompoundDrawableVar[ICON_START_POSITION];
            textViewDrawableLeftVar = textViewCompoundDrawableVar[ICON_TOP_POSITION];
            textViewDrawableBottomVar = textViewCompoundDrawableVar[ICON_BOTTOM_POSITION];
            textViewContextVar = textView.getContext();
            textViewContext1Var = textView.getContext();
            // the check icon is built every time but only shown at the end position when selected
            Drawable checkDrawable = ContextExtKt.getTintedDrawable(textViewContextVar, R.drawable.ic_check_24dp, PrimaryColorAdaptersKt.resolveColor(textViewContext1Var, itemPrimaryColor));
            // Arguments are left, top, right and bottom. Only the right slot changes: it gets the
            // check drawable when the item is selected and null otherwise, which also removes an
            // earlier check.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                textViewDrawableTopVar,
                textViewDrawableLeftVar,
                itemSelected ? checkDrawable : null,
                textViewDrawableBottomVar
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own dirty bits count.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 17 matches the id that setItem announces; any other id returns false.
        if (17 == variableId) {
            setItem((SelectableItemUiModel) variable);
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
