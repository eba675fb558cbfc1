package com.fenratro.mobile.databinding;

import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Only the second card is kept; the root card and the layout are not stored.
 */
public final class ViewRoundStepOverlayBinding {
    public final MaterialCardView card;

    public ViewRoundStepOverlayBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, LinearLayout linearLayout) {
        this.card = materialCardView2;
    }
}
