/*
 * Starts a metadata upload for a round when invoked. It reads the metadata view model's current
 * metadata, then launches the upload on the view model's coroutine scope, passing the round, that
 * metadata and the online flag fixed at construction.
 */
package com.fenratro.mobile.feature.rounds.preparation.vehicle;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.core.model.Round;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class VehicleMetadataUploader implements Function1 {
    public final VehicleInfoViewModel viewModel;
    public final boolean isOnline;

    public VehicleMetadataUploader(VehicleInfoViewModel viewModel, boolean isOnline) {
        this.viewModel = viewModel;
        this.isOnline = isOnline;
    }

    @Override
    public final Object invoke(Object round) {
        Round round2 = (Round) round;
        VehicleInfoViewModel viewModel = this.viewModel;
        // The metadata is read here, before the launch, so this call fetches it rather than the
        // coroutine.
        Map metadata = viewModel.metadataViewModel.getMetadata();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new VehicleInfoViewModel$executeMetadataUpload$1(viewModel, round2, metadata, this.isOnline, null));

        return Unit.INSTANCE;
    }
}
