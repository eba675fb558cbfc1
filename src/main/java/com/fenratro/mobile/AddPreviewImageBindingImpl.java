/*
 * Shows an AddImage model as colored text with a top icon inside a card. The public constructor
 * maps the two tagged views from the root, clears their tags and calls invalidateAll so that a
 * first pass runs. Later, setImage and invalidateAll set dirty bits, and executeBindings clears
 * them under the lock and writes the color, text and icon.
 */
package com.fenratro.mobile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.metadata.image.PreviewImageUiModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class AddPreviewImageBindingImpl extends AddPreviewImageBinding  {

    // views
    public final TextView mboundView1;

    public AddPreviewImageBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects 2 views from the root by index: index 0 is cast to the card and
        // index 1 to the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private AddPreviewImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[0]);
        // Removes the tag the view was located by, now that it is held in a field.
        this.cardView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and requests the first binding pass.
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
        if (23 == variableId) {
            setImage((com.fenratro.mobile.feature.metadata.image.PreviewImageUiModel.AddImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setImage(com.fenratro.mobile.feature.metadata.image.PreviewImageUiModel.AddImage Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
        PreviewImageUiModel.AddImage image = mImage;
        Drawable imageIcon = null;
        int imageTextRes;
        String imageColor;
        int imageIconRes;
        // A null model falls back to color null and resources 0. Text resource 0 sets the text to
        // null, and icon resource 0 leaves imageIcon null, which removes the top icon.
        if ((dirtyFlags & 0x3L) != 0 && image != null) {
            imageTextRes = image.getTextRes();
            imageColor = image.getPrimaryColor();
            imageIconRes = image.getIconRes();
        } else {
            imageColor = null;
            imageTextRes = 0;
            imageIconRes = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PrimaryColorAdaptersKt.applyTextColor(this.mboundView1, imageColor);
            this.mboundView1.setText(imageTextRes != 0 ? this.mboundView1.getContext().getText(imageTextRes) : null);
            TextView textView = this.mboundView1;
            // The icon goes in the top compound drawable slot; the other slots are kept as they are.
            if (imageIconRes != 0) {
                Context context = textView.getContext();
                imageIcon = AppCompatResources.getDrawable(context, imageIconRes);
            }
            // setCompoundDrawablesWithIntrinsicBounds sizes each drawable to its intrinsic bounds,
            // so the loaded icon needs no explicit bounds.
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            textView.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], imageIcon, compoundDrawables[2],
                    compoundDrawables[3]);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
    flag mapping end*/
}
