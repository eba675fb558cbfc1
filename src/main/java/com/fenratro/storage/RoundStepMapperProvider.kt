package com.fenratro.storage

import com.fenratro.storage.mappers.RoundStepMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a new RoundStepMapper per call and takes nothing from parameters.
 */
class RoundStepMapperProvider : Function2<Scope, ParametersHolder, RoundStepMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RoundStepMapper {
        return RoundStepMapper()
    }
}
