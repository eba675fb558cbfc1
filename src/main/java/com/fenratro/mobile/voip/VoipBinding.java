/*
 * Holds typed references to the views of the call overlay layout, fragment_voip. inflate builds
 * that layout through the data binding library and returns the binding. The constructor receives
 * each view and stores it in a final field, so the references stay the same for the binding's
 * whole life. The overlay has a collapsed and an expanded panel, collapse and expand buttons, and
 * three audio route entries that each have a LinearLayout and an ImageView.
 */
package com.fenratro.mobile.voip;

import com.fenratro.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the call overlay: its collapsed and expanded panels, the audio route buttons and the
 * call texts.
 */
public abstract class VoipBinding extends ViewDataBinding {

    public final ConstraintLayout voipContainer;
    public final ConstraintLayout clVOIPCollapsed;
    public final ConstraintLayout clVOIPExpanded;
    public final ImageView imgCollapse;
    public final ImageView imgEndCall;
    public final ImageView imgEndCallExpanded;
    public final ImageView imgExpand;
    public final ImageView imgHeadset;
    public final ImageView imgPhone;
    public final ImageView imgSpeaker;
    public final LinearLayout llHeadset;
    public final LinearLayout llPhone;
    public final LinearLayout llSpeaker;
    /**
     * The collapsed and expanded panels use separate views for the calling text, recipient name
     * and end-call button, so text set on one panel does not show on the other.
     */
    public final TextView txtCalling;
    public final TextView txtCallingExpanded;
    public final TextView txtRecipientName;
    public final TextView txtRecipientNameExpanded;


    /**
     * Callers pass views already found in the layout; none is looked up here.
     */
    public VoipBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout voipContainer,
            ConstraintLayout clVOIPCollapsed, ConstraintLayout clVOIPExpanded, ImageView imgCollapse,
            ImageView imgEndCall, ImageView imgEndCallExpanded, ImageView imgExpand, ImageView imgHeadset,
            ImageView imgPhone, ImageView imgSpeaker, LinearLayout llHeadset, LinearLayout llPhone,
            LinearLayout llSpeaker, TextView txtCalling, TextView txtCallingExpanded,
            TextView txtRecipientName, TextView txtRecipientNameExpanded) {
        // The cast selects the ViewDataBinding constructor that takes an Object component. The
        // local field count of 0 means the binding observes no variables.
        super((Object) _bindingComponent, _root, 0);
        this.voipContainer = voipContainer;
        this.clVOIPCollapsed = clVOIPCollapsed;
        this.clVOIPExpanded = clVOIPExpanded;
        this.imgCollapse = imgCollapse;
        this.imgEndCall = imgEndCall;
        this.imgEndCallExpanded = imgEndCallExpanded;
        this.imgExpand = imgExpand;
        this.imgHeadset = imgHeadset;
        this.imgPhone = imgPhone;
        this.imgSpeaker = imgSpeaker;
        this.llHeadset = llHeadset;
        this.llPhone = llPhone;
        this.llSpeaker = llSpeaker;
        this.txtCalling = txtCalling;
        this.txtCallingExpanded = txtCallingExpanded;
        this.txtRecipientName = txtRecipientName;
        this.txtRecipientNameExpanded = txtRecipientNameExpanded;
    }

    public static VoipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters. The default component set
        // in DataBindingUtil is used.
        return ViewDataBinding.<VoipBinding>inflateInternal(inflater, R.layout.fragment_voip, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
