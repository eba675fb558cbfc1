package com.fenratro.mobile.shared.reason.selection;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

/**
 * Click handler shared by the fragment's buttons. Kinds 0 and 1 both make the same nav controller
 * call; any other kind opens the gallery with a newly built request on every click.
 */
public final class ReasonSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final ReasonSelectionFragment fragment;

    public ReasonSelectionClickListener(ReasonSelectionFragment reasonSelectionFragment, int i) {
        this.kind = i;
        this.fragment = reasonSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentKt.findNavController(this.fragment).f();
                return;
            case 1:
                FragmentKt.findNavController(this.fragment).f();
                return;
            default:
                this.fragment.galleryLauncher.launch(this.fragment.galleryRequest.build());
                return;
        }
    }
}
