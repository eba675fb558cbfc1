/*
 * Saved-state provider for the metadata view model: when state is saved, it copies the pending
 * Metadata into a MetadataUiModel and returns it in a Bundle under the key metadataToProcess. Only
 * the description list is converted entry by entry; the other fields are passed through as they
 * are.
 */
package com.fenratro.mobile.feature.metadata;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import com.fenratro.api.models.MetadataProvidedOn;
import com.fenratro.api.models.MetadataScope;
import com.fenratro.api.models.MetadataType;
import com.fenratro.core.model.Metadata;
import com.fenratro.core.model.MetadataDescription;
import com.fenratro.mobile.feature.rounds.roundstep.detail.MetadataUiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class MetadataStateProvider implements SavedStateRegistry.SavedStateProvider {

    public final MetadataViewModelImpl viewModel;

    public MetadataStateProvider(
            final MetadataViewModelImpl viewModel
    ) {
        this.viewModel = viewModel;
    }

    @Override
    public final Bundle saveState() {
        // Reads the view model's pending metadata at the moment state is saved, so the Bundle
        // reflects the latest value.
        final Metadata metadata = (Metadata) viewModel.getPendingMetadata().getValue();

        final MetadataUiModel metadataToProcess;
        if (metadata != null) {
            final String id = metadata.getId();
            final MetadataProvidedOn providedOn = metadata.getProvidedOn();
            final MetadataScope scope = metadata.getScope();
            final String condition = metadata.getCondition();
            final MetadataType metadataType = metadata.getType();
            final String name = metadata.getName();

            final Iterable metadataDescriptions = metadata.getDescription();
            final ArrayList<MetadataUiModel.MetadataDescriptionUiModel> description =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(metadataDescriptions, 10));
            // Each description keeps its text and language in the same order; an empty description
            // list gives an empty list.
            for (final MetadataDescription metadataDescription
                    : (Iterable<MetadataDescription>) metadataDescriptions) {
                description.add(
                        new MetadataUiModel.MetadataDescriptionUiModel(
                                metadataDescription.getText(),
                                metadataDescription.getLang()
                        )
                );
            }

            // The enum values and the visibility list are passed on as the same list references,
            // not mapped.
            final List metadataEnum = metadata.getMetadataEnum();
            final Boolean required = metadata.getRequired();
            final Integer min = metadata.getMin();
            final Integer max = metadata.getMax();
            final List visible = metadata.getVisible();
            final String pattern = metadata.getPattern();

            metadataToProcess = new MetadataUiModel(
                    id,
                    providedOn,
                    scope,
                    condition,
                    metadataType,
                    name,
                    description,
                    metadataEnum,
                    required,
                    min,
                    max,
                    visible,
                    pattern
            );
        } else {
            // With nothing pending, the key is still written, holding null.
            metadataToProcess = null;
        }

        // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
        // MetadataUiModel must be one it accepts.
        return BundleKt.bundleOf(
                new Pair<>(
                        "metadataToProcess",
                        metadataToProcess
                )
        );
    }

}
