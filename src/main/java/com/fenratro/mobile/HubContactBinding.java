/*
 * Declares the name and detail text views of a hub contact list item and provides an inflate
 * helper for item_hub_contact.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.core.model.HubContact;

public abstract class HubContactBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @NonNull
    public final TextView detailText;

    /**
     * May be null; the implementation then binds null name parts and a null phone number.
     */
    @Nullable
    public HubContact hubContact;

    @NonNull
    public final TextView nameText;

    public HubContactBinding(DataBindingComponent bindingComponent, View root_,
                             TextView nameText, TextView detailText) {
        // The 0 means no observable local fields: the contact is a plain object, so only
        // setHubContact triggers rebinds.
        super((Object) bindingComponent, root_, 0);
        this.nameText = nameText;
        this.detailText = detailText;
    }

    public abstract void setHubContact(@Nullable HubContact hubContact);

    public static HubContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot follows the usual
        // LayoutInflater meaning, so adapters normally pass false.
        return ViewDataBinding.<HubContactBinding>inflateInternal(inflater, R.layout.item_hub_contact, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
