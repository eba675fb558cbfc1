/*
 * Binds the inflated round step overlay layout to typed fields by looking up its two required
 * children under a MaterialCardView root. Callers either use inflate, which creates the views
 * without a parent, or call bind on a view tree they already hold. Both paths end in the
 * constructor, and a missing child stops binding with an exception.
 */
package com.fenratro.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.R;

/**
 * View binding of the round step overlay: the root card, the inner card and the layout the map
 * screen fills with the stop's rows.
 */
public final class ViewRoundStepOverlayBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final MaterialCardView card;

    public final LinearLayout container;

    public ViewRoundStepOverlayBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, LinearLayout linearLayout) {
        this.rootView = materialCardView;
        this.card = materialCardView2;
        this.container = linearLayout;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ViewRoundStepOverlayBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached, so the
        // caller must add getRoot() to a parent itself.
        return bind(inflater.inflate(R.layout.view_round_step_overlay, null, false));
    }

    public static ViewRoundStepOverlayBinding bind(View rootView) {
        // id always holds the last ID looked up, so if either lookup fails the message names that
        // view.
        int id = R.id.card;
        MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                // The cast requires the layout's root to be a MaterialCardView; any other root
                // type throws ClassCastException.
                return new ViewRoundStepOverlayBinding((MaterialCardView) rootView, card, container);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
