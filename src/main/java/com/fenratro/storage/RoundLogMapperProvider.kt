package com.fenratro.storage

import com.fenratro.storage.mappers.RoundLogMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a new RoundLogMapper each time it is invoked, with no dependencies.
 */
class RoundLogMapperProvider : Function2<Scope, ParametersHolder, RoundLogMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RoundLogMapper {
        return RoundLogMapper()
    }
}
