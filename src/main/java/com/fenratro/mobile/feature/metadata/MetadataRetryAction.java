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
                        ((MetadataModel.Barcode) model).getOnScanListener();
                // The model's own field name is passed back, so the request is made for the same
                // field.
                final Object pendingInput = model.getMetadata().getName();
                resolver.invoke(pendingInput);
            }
            break;

            case 1: {
                final MetadataModel model = (MetadataModel) target;
                final Function1 resolver =
                        ((MetadataModel.Image) model).getOnAddNewImageListener();
                final Object pendingInput = model.getMetadata();
                resolver.invoke(pendingInput);
            }
            break;

            // The retry click is logged in every case. The refresh is only launched when both
            // featureKey and scope are non-null; otherwise nothing else happens.
            default: {
                final MetadataViewModelImpl viewModelImpl =
                        (MetadataViewModelImpl) target;
                ((FenratroLogService) viewModelImpl.getLogService()).logUserAction(
                        "MetadataViewModelImpl",
                        "onRetryRefreshRoundClicked"
                );
                RefreshRoundOnRetryKt.getRefreshRoundOnRetry().invoke(viewModelImpl);
            }

        }

        return Unit.INSTANCE;
    }

}
