/*
 * Turns an image Uri into a request to show that image full screen: it wraps an
 * OpenFullScreenImage event in a Consumable and sets it on the view model's events LiveData.
 */
package com.fenratro.mobile.feature.metadata;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.fenratro.mobile.shared.Consumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullScreenImageHandler implements Function1<Object, Unit> {

    /**
     * Selects a switch branch; every kind, 0 or otherwise, posts the same event.
     */
    public final int kind;

    public final MetadataViewModelImpl viewModel;

    public FullScreenImageHandler(
            final MetadataViewModelImpl viewModel,
            final int kind
    ) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(final Object o) {
        final Uri imageUri = (Uri) o;
        switch (kind) {

            case 0: {
                final MutableLiveData eventFlow =
                        viewModel.get_events();
                final Consumable eventMessage =
                        new Consumable<>(
                                new MetadataViewModel.MetadataEvent.OpenFullScreenImage(
                                        imageUri
                                )
                        );
                // LiveData.setValue must be called on the main thread; a fresh Consumable is built
                // on each call, so two clicks on the same image set two separate values.
                eventFlow.setValue(eventMessage);
            }
            break;

            default: {
                final MutableLiveData eventFlow =
                        viewModel.get_events();
                final Consumable eventMessage =
                        new Consumable<>(
                                new MetadataViewModel.MetadataEvent.OpenFullScreenImage(
                                        imageUri
                                )
                        );
                eventFlow.setValue(eventMessage);
            }

        }
        return Unit.INSTANCE;
    }

}
