package com.fenratro.storage

import com.fenratro.storage.mappers.RoundStepMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the RoundStepMapper object; it resolves no dependencies.
 */
class RoundStepMapperProvider : Function2<Scope, ParametersHolder, RoundStepMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RoundStepMapper {
        return RoundStepMapper
    }
}
