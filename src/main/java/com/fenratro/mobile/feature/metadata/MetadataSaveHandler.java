/*
 * Receives a metadata value as a String and adds it to the view model's input for the metadata
 * captured at construction; the kind only selects between two branches that make the same call.
 */
package com.fenratro.mobile.feature.metadata;

import com.fenratro.core.model.Metadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MetadataSaveHandler implements Function1<Object, Unit> {

    public final int kind;

    public final MetadataViewModelImpl viewModel;

    public final Metadata metadata;

    public MetadataSaveHandler(
            final MetadataViewModelImpl viewModel,
            final Metadata metadata,
            final int kind
    ) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.metadata = metadata;
    }

    @Override
    public final Unit invoke(final Object o) {
        // A non-String argument throws ClassCastException before the view model is touched.
        final String metadataValue = (String) o;
        switch (kind) {

            case 0: {
                viewModel.addInputValue(metadata, metadataValue);
            }
            break;

            default: {
                viewModel.addInputValue(metadata, metadataValue);
            }

        }
        return Unit.INSTANCE;
    }

}
