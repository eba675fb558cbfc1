/*
 * Click listener whose behaviour is fixed by the constructor used to build it. The
 * adapter-and-holder constructor sets kind 0, and the fragment constructor sets kind 1, which logs
 * the back click and then navigates up. The target field holds the holder or the fragment to
 * match, and onClick casts it according to kind.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.DataBoundViewHolder;

public final class RoundStepListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RoundStepListClickListener(RoundStepListAdapter roundStepListAdapter, DataBoundViewHolder dataBoundViewHolder) {
        this.kind = 0;
        this.target = dataBoundViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Only reads the holder's position; nothing else happens on click.
                ((DataBoundViewHolder) obj).getBindingAdapterPosition();
                return;
            default:
                RoundStepListFragment fragment = (RoundStepListFragment) obj;
                LogService logService = fragment.getLogService();
                ((FenratroLogService) logService).logUserAction("RoundStepListFragment", "onBackClicked");
                FragmentKt.findNavController(fragment).navigateUp();
                return;
        }
    }

    public RoundStepListClickListener(RoundStepListFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }
}
