/*
 * Pulls a round's control parameters from the remote source and writes them to local storage in a
 * single replaceForRound call on the DAO. Each parameter becomes a ControlParameterEntity whose
 * roundId is the given id and whose reading is stored in its wireFormat. All ranges of all
 * parameters are flattened into one list of MeasurementRangeEntity, each linked back by its
 * parameter's id. The localSource must be a ControlParameterLocalSourceImpl, because the cast is
 * how the DAO is reached.
 */
package com.fenratro.core.usecase.controlparameter

import com.fenratro.core.repository.controlparameter.ControlParameterLocalSource
import com.fenratro.core.repository.controlparameter.ControlParameterRemoteSource
import com.fenratro.storage.entities.ControlParameterEntity
import com.fenratro.storage.entities.MeasurementRangeEntity
import com.fenratro.storage.repository.controlparameter.ControlParameterLocalSourceImpl

/**
 * Fetches the round's control parameters from the remote source and
 * stores them, together with their measurement ranges, locally.
 */
class FetchRoundControlParametersUseCase(
    private val remoteSource: ControlParameterRemoteSource,
    private val localSource: ControlParameterLocalSource
) {
    /**
     * The parcelId argument is used as the roundId. For example, one parameter with two ranges and
     * another with one range give two parameter rows and three range rows.
     */
    suspend operator fun invoke(parcelId: String) {
        // The remote fetch finishes before any local write, so if it throws, nothing is replaced.
        val params = remoteSource.getForRound(parcelId)
        (localSource as ControlParameterLocalSourceImpl).dao.replaceForRound(
            parcelId = parcelId,
            parameters = params.map { p ->
                ControlParameterEntity(
                    id = p.id,
                    roundId = parcelId,
                    name = p.name,
                    measurementLevel = p.measurementLevel,
                    parameterReading = p.parameterReading.wireFormat,
                    nfcScript = p.nfcScript,
                    platform = p.platform,
                )
            },
            ranges = params.flatMap { p ->
                p.ranges.map { r ->
                    MeasurementRangeEntity(
                        controlParameterId = p.id,
                        type = r.type,
                        min = r.min,
                        max = r.max,
                    )
                }
            }
        )
    }
}
