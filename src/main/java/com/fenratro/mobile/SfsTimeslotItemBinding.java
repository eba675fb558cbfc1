/*
 * Holds the four view references of a time-slot list row and inflates the item_sfs_timeslot layout
 * through ViewDataBinding.inflateInternal with the default binding component. It declares no
 * variables, so the row carries no data through this binding.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SfsTimeslotItemBinding extends ViewDataBinding {

    public static final int rootIndex;
    public final ImageView imgInfo;
    public final LinearLayout llTime;
    public final RadioButton rbTimeSlot;
    public final TextView txtTimeSlot;

    static {
        rootIndex = 0;
    }

    public SfsTimeslotItemBinding(DataBindingComponent _bindingComponent, View _root,
                                     ImageView imgInfo, LinearLayout llTime, RadioButton rbTimeSlot, TextView txtTimeSlot) {
        // The 0 reserves no observable slots, so no field or LiveData can be registered for change
        // callbacks.
        super((Object) _bindingComponent, _root, 0);
        this.imgInfo = imgInfo;
        this.llTime = llTime;
        this.rbTimeSlot = rbTimeSlot;
        this.txtTimeSlot = txtTimeSlot;
    }

    public static SfsTimeslotItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SfsTimeslotItemBinding>inflateInternal(inflater, R.layout.item_sfs_timeslot, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
