package com.fenratro.shared.transportdocument.usecase

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.shared.transportdocument.model.RoundStartReadiness
import com.fenratro.shared.transportdocument.model.TransportDocumentReadiness
import com.fenratro.shared.transportdocument.model.TransportDocumentReadinessCode
import com.fenratro.shared.transportdocument.repository.TransportDocumentReadinessRepository
import com.fenratro.shared.transportdocument.repository.TransportDocumentReadinessRepositoryImpl

import java.util.concurrent.CancellationException

/**
 * Determines, for a specific round, whether it can be started and how
 * that start behaves with respect to the transport document.
 *
 * Combines the platform-level gate
 * ([ObserveTransportDocumentAvailabilityUseCase]) with the per-round
 * readiness request ([TransportDocumentReadinessRepository]). When the feature
 * is not enabled for the current platform it short-circuits to
 * [RoundStartReadiness.NotApplicable] without requesting the readiness.
 *
 * The classification is done on top of the raw readiness flags: see
 * [toStartReadiness].
 */
class CheckRoundStartReadinessUseCase internal constructor(
    private val observeAvailability: ObserveTransportDocumentAvailabilityUseCase,
    private val readinessRepository: TransportDocumentReadinessRepository,
) {

    suspend operator fun invoke(roundId: String): ResultWrapper<RoundStartReadiness> =
        try {
            // When the platform gate is off, the per-round readiness request is never sent.
            val startReadiness = if (!observeAvailability.isEnabledForCurrentPlatform()) {
                RoundStartReadiness.NotApplicable
            } else {
                val readiness = (readinessRepository as TransportDocumentReadinessRepositoryImpl).getReadiness(roundId)
                readiness.toStartReadiness()
            }
            ResultWrapper.Success(startReadiness)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; the general Exception catch
            // below would otherwise swallow it.
            throw e
        } catch (e: DataLayerException) {
            // This catch sits before the Exception catch so that data-layer failures become Error
            // rather than Exception.
            ResultWrapper.Error(e)
        } catch (e: Exception) {
            ResultWrapper.Exception(e)
        }

    /**
     * Branch order decides precedence. A disabled round is NotApplicable even when canStart is
     * false.
     */
    private fun TransportDocumentReadiness.toStartReadiness(): RoundStartReadiness = when {
        !enabled -> RoundStartReadiness.NotApplicable
        // A round is blocked whenever canStart is false, even when allowSkip is true.
        !canStart -> RoundStartReadiness.Blocked(
            missingFields = missingFields,
            code = code,
        )
        // With allowSkip and code READY, the result is Ready. For example, canStart=true,
        // allowSkip=true, code=MISSING_FIELDS and canGenerate=false give Skippable(partial=false).
        allowSkip && code != TransportDocumentReadinessCode.READY -> RoundStartReadiness.Skippable(
            missingFields = missingFields,
            partial = canGenerate,
        )
        else -> RoundStartReadiness.Ready
    }
}
