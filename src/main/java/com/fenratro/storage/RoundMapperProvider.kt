package com.fenratro.storage

import com.fenratro.storage.mappers.RoundMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the RoundMapper object; it resolves no dependencies.
 */
class RoundMapperProvider : Function2<Scope, ParametersHolder, RoundMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RoundMapper {
        return RoundMapper
    }
}
