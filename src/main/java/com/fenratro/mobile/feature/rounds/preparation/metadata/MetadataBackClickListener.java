/*
 * Click handler for a back control on the metadata-before-preparation screen. It records the back
 * click in the fragment's log service, then moves one level up the fragment's navigation graph.
 */
package com.fenratro.mobile.feature.rounds.preparation.metadata;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;

public final class MetadataBackClickListener implements View.OnClickListener {
    public final MetadataBeforePreparationFragment fragment;

    public MetadataBackClickListener(MetadataBeforePreparationFragment metadataBeforePreparationFragment) {
        this.fragment = metadataBeforePreparationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MetadataBeforePreparationFragment metadataBeforePreparationFragment = this.fragment;
        ((FenratroLogService) metadataBeforePreparationFragment.getLogService()).logUserAction("MetadataBeforePreparationFragment", "onBackClicked");
        FragmentKt.findNavController(metadataBeforePreparationFragment).navigateUp();
    }
}
