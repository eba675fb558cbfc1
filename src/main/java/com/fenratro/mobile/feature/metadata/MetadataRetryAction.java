package com.fenratro.mobile.feature.metadata;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.fenratro.mobile.FenratroLogService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 0 asks again for barcode input, kind 1 asks again for an image, and any other kind retries
 * the round refresh.
 */
public final class MetadataRetryAction implements Function0 {

    public final int kind;

    public final Object target;

    public MetadataRetryAction(
            final int kind,
            final Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0: {
                final MetadataModel model = (MetadataModel) target;
                final Function1 resolver =
                        ((MetadataModel.Barcode) model).getOnInputRequested();
                // The model's own metadata is passed back, so the request is made for the same
                // field.
                final Object pendingInput = model.getMetadata();
                resolver.invoke(pendingInput);
            }
            break;

            case 1: {
                final MetadataModel model = (MetadataModel) target;
                final Function1 resolver =
                        ((MetadataModel.Image) model).getOnImageRequested();
                final Object pendingInput = model.getMetadata();
                resolver.invoke(pendingInput);
            }
            break;

            // The retry click is logged in every case. MetadataViewModelImpl$refreshRound$1$1 is
            // only created when both featureKey and scope are non-null; otherwise nothing else
            // happens.
            default: {
                final MetadataViewModelImpl viewModelImpl =
                        (MetadataViewModelImpl) target;
                ((FenratroLogService) viewModelImpl.logService).logUserAction(
                        "MetadataViewModelImpl",
                        "onRetryRefreshRoundClicked"
                );
                if (viewModelImpl.featureKey != null) {
                    final CoroutineScope scope = viewModelImpl.scope;
                    if (scope != null) {
                        BuildersKt.launch(
                                scope,
                                EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT,
                                new MetadataViewModelImpl$refreshRound$1$1(viewModelImpl, null));
                    }
                }
            }

        }

        return Unit.INSTANCE;
    }

}
