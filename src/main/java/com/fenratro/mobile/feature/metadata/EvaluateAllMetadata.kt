package com.fenratro.mobile.feature.metadata

import com.fenratro.api.models.MetadataScope

/**
 * Each condition is evaluated against all content values, converted using that condition's own
 * metadata type.
 */
private suspend fun MetadataViewModelImpl.evaluateAllMetadata(ownerId: String) {
        // Get current content map
        val contentMap = contentLiveData.value?.contentMap ?: run {
            // Completion is still signalled when there is no content, so anything waiting on it is
            // released.
            evaluationCompleteLiveData.value = true
            return
        }

        // Get all metadata
        val metadataList = originalMetadataLiveData.value ?: run {
            // Completion is still signalled when there is no metadata list.
            evaluationCompleteLiveData.value = true
            return
        }

        // Evaluate conditions for each metadata that has one
        metadataList.forEach { metadata ->
            val condition = metadata.condition ?: return@forEach

            // Build JSON from current values - using the SAME input map
            val inputs = contentMap.mapValues { (_, value) ->
                // Extract plainValue and convert based on metadata type
                value.value?.plainValue?.let { plainValue ->
                    plainValue.toOutputValue(metadata.metadataType)
                }
            }

            // Convert to JSON
            val valuesJson = useCases.convertInputMapToJsonUseCase.convert(inputs)

            // Evaluate the condition
            val scope = featureTypeLiveData.value?.scope?.value ?: MetadataScope.ROUND.value
            // The scope falls back to ROUND when no feature type is set.
            val shouldShow = conditionEvaluator.evaluate(condition, ownerId, valuesJson, scope)

            // Show/hide based on evaluation
            if (shouldShow) {
                // Without a filtered list, the metadata is skipped rather than shown.
                val currentMetadata = filteredMetadataLiveData.value ?: return@forEach
                if (metadata !in currentMetadata) {
                    val newList = currentMetadata + metadata
                    filteredMetadataLiveData.value = newList
                }
            } else {
                // Remove from filtered metadata
                filteredMetadataLiveData.value?.let { current ->
                    if (metadata in current) {
                        // Removal matches by id, while the membership check above uses equality.
                        val newList = current.filter { it.id != metadata.id }
                        filteredMetadataLiveData.value = newList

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
        evaluationCompleteLiveData.value = true
    }
