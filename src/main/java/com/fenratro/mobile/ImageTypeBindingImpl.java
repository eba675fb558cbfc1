/*
 * Binds an image metadata row. The badge shows the image number and the title shows the helper
 * text, each with its own visibility flag, and the label is set through a metadata-label adapter.
 * The constructor maps five views, including the image list via sViewsWithIds, and requests a
 * first pass. setImage sets bit 0x1, and executeBindings applies all fields when bit 0x1 or 0x2 is
 * set.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.feature.metadata.MetadataLabel;
import com.fenratro.mobile.feature.metadata.MetadataModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ImageTypeBindingImpl extends ImageTypeBinding {

    /**
     * Gives the image list index 4; it has no binding expression, so its tag is not cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_list, 4);
    }

    /**
     * The -1 is replaced by invalidateAll at the end of construction.
     */
    public long mDirtyFlags = -1L;

    public ImageTypeBindingImpl(View root, DataBindingComponent component) {
        // Maps the layout's views once, then binds them below.
        this(root, component, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ImageTypeBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        // Indices 3, 2 and 1 fill the badge, title and label parameters in that order; a mix-up
        // would put texts in the wrong views.
        super(root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], component, (RecyclerView) bindings[4]);
        // Clearing the binding tags of the bound views; the root's tag is replaced by setRootTag
        // below.
        this.badgeText.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes the first pass run with bit 0x2, so visibility is applied even without an image.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh, which is treated the same as an image change by mask 3.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never lead to a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 is the image variable; other ids leave variableSet false.
        if (23 == variableId) {
            this.setImage((MetadataModel.Image) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public final void setImage(@Nullable MetadataModel.Image image) {
        this.image = image;
        synchronized (this) {
            // OR keeps a pending full-refresh bit so both are cleared in one pass.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MetadataModel.Image image = this.image;
        String imageText = null;
        boolean imageTextVisible = false;
        boolean imageNumberVisible = false;
        Integer imageNumber = null;
        MetadataLabel imageLabel = null;

        // Either bit refreshes all five values from the current image.
        if ((dirtyFlags & 3) != 0) {

            // With no image, both visibility flags stay false, the number and label stay null, and
            // the texts are cleared.
            if (image != null) {
                imageText = image.getHelperText();
                imageTextVisible = image.isTextVisible();
                imageNumber = image.getNumber();
                imageLabel = image.getLabel();
                imageNumberVisible = image.isNumberVisible();
            }


        }
        if ((dirtyFlags & 3) != 0) {
            ViewAdaptersKt.setVisible(this.badgeText, imageNumberVisible);
            // safeUnbox turns a null number into 0, so the badge text becomes "0" while the badge
            // is hidden by the flag above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, String.valueOf(ViewDataBinding.safeUnbox(imageNumber)));
            ViewAdaptersKt.setVisible(this.titleText, imageTextVisible);
            TextViewBindingAdapter.setText(this.titleText, imageText);
            // Receives null when there is no image, so the adapter also runs for an empty row.
            TextViewAdaptersKt.setMetadataLabel(this.labelText, imageLabel);
        }
    }
}
