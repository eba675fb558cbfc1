/*
 * Declares the two views of a status row, a circle-background count view and a label text view,
 * plus the StatusSum variable a subclass binds into them. inflate creates the row from
 * R.layout.item_status through the library's default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.dashboard.CircleBackgroundTextView;
import com.fenratro.mobile.feature.dashboard.StatusSum;

public abstract class ItemStatusBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public StatusSum mStatus;
    public final CircleBackgroundTextView countView;
    public final TextView labelText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemStatusBinding(DataBindingComponent component, View view
        , CircleBackgroundTextView countView
        , TextView labelText
    ) {
        // Zero local fields means no observable fields are tracked, which matches the subclass's
        // onFieldChange returning false.
        super((Object) component, view, 0);
        this.countView = countView;
        this.labelText = labelText;
    }

    public abstract void setStatus(StatusSum Status);

    /**
     * inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
     * and returns the binding created for it.
     */
    public static ItemStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemStatusBinding>inflateInternal(inflater, R.layout.item_status, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
