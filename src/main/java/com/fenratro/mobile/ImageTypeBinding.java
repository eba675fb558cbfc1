/*
 * Declares the views of an image metadata row: badge, title, label and an image list. It also
 * holds the model slot the subclass binds from.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.feature.metadata.MetadataModel;

public abstract class ImageTypeBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView labelText;

    /**
     * Nullable; with no image the subclass hides the badge and title and passes a null label.
     */
    @Nullable
    public
    MetadataModel.Image image;

    /**
     * Note the order: the root first, then badge, title and label, then the component, and the
     * image list last.
     */
    public ImageTypeBinding(View root_, TextView badgeText, TextView titleText, TextView labelText,
                            DataBindingComponent component, RecyclerView imageList) {
        // 0 observable local fields: the image model is not observed, so it must be set again to
        // refresh.
        super((Object) component, root_, 0);
        this.badgeText = badgeText;
        this.titleText = titleText;
        this.imageList = imageList;
        this.labelText = labelText;

    }

    public abstract void setImage(@Nullable MetadataModel.Image image);
}
