/*
 * Refreshes round data for the current featureKey and reports any failure as a one-shot ShowError
 * event. Error results are parsed with RefreshRoundOnRetry as their action, so retrying relaunches
 * this refresh. Exceptions go through toGenericError instead.
 */
package com.fenratro.mobile.feature.metadata

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.mobile.feature.metadata.MetadataViewModel.MetadataEvent
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl

internal suspend fun MetadataViewModelImpl.refreshRoundMetadata() {
        // A null featureKey makes the whole call return early.
        when (val result = metadataUseCases.refreshRoundData(featureKey ?: return)) {
            is ResultWrapper.Success<*> -> {
                // No action needed on success
            }
            is ResultWrapper.Error -> {
                val error = errorParser.parse(
                    e = result.error,
                    action = { RefreshRoundOnRetry(this) },
                )
                _events.value = Consumable(MetadataEvent.ShowError(error))
            }
            is ResultWrapper.Exception -> {
                // Requires errorParser to be an ErrorParserImpl, or the cast throws.
                val error = (errorParser as ErrorParserImpl).toGenericError(result.exception)
                _events.value = Consumable(MetadataEvent.ShowError(error))
            }
        }
    }
