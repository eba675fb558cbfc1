package com.fenratro.mobile.feature.metadata

import com.fenratro.api.models.MetadataScope

/**
 * Each condition is evaluated against all content values, converted using that condition's own
 * metadata type.
 */
internal suspend fun MetadataViewModelImpl.evaluateAllMetadata(ownerId: String) {
        // Get current content map
        val contentMap = _screenState.value?.contentMap ?: run {
            // Completion is still signalled when there is no content, so anything waiting on it is
            // released.
            conditionEvaluationResult.value = true
            return
        }

        // Get all metadata
        val metadataList = originalMetadataList.value ?: run {
            // Completion is still signalled when there is no metadata list.
            conditionEvaluationResult.value = true
            return
        }

        // A field without a condition is always shown; only a condition can hide one.
        visibleOriginalMetadata.value = (visibleOriginalMetadata.value.orEmpty() + metadataList.filter { it.condition == null }).distinct()

        // Evaluate conditions for each metadata that has one
        metadataList.forEach { metadata ->
            val condition = metadata.condition ?: return@forEach

            // Build JSON from current values - using the SAME input map
            val inputs = contentMap.mapValues { (_, value) ->
                // Extract plainValue and convert based on metadata type
                value.value?.plainValue?.let { plainValue ->
                    MetadataViewModelImpl.toOutputValue(plainValue, metadata.type)
                }
            }

            // Convert to JSON
            val valuesJson = metadataUseCases.convertInputMapToJson.convert(inputs)

            // Evaluate the condition
            val scope = _featureType.value?.scope?.value ?: MetadataScope.ROUND.value
            // The scope falls back to ROUND when no feature type is set.
            val shouldShow = conditionEvaluator(condition, ownerId, valuesJson, scope)

            // Show/hide based on evaluation
            if (shouldShow) {
                // Without a filtered list, the metadata is skipped rather than shown.
                val currentMetadata = visibleOriginalMetadata.value ?: return@forEach
                if (metadata !in currentMetadata) {
                    val newList = currentMetadata + metadata
                    visibleOriginalMetadata.value = newList
                }
            } else {
                // Remove from filtered metadata
                visibleOriginalMetadata.value?.let { current ->
                    if (metadata in current) {
                        // Removal matches by id, while the membership check above uses equality.
                        val newList = current.filter { it.id != metadata.id }
                        visibleOriginalMetadata.value = newList

                        // Clear value if it was set - but don't modify the content map
                        contentMap[metadata.name]?.let { valueObservable ->
                            if (valueObservable.value != null) {
                                // The value is only reset when it is not already null.
                                valueObservable.value = null
                            }
                        }
                    }
                }
            }
        }

        // Signal that evaluation is complete
        conditionEvaluationResult.value = true
    }
