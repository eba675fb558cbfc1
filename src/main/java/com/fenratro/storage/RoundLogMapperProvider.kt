package com.fenratro.storage

import com.fenratro.storage.mappers.RoundLogMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the RoundLogMapper object; it resolves no dependencies.
 */
class RoundLogMapperProvider : Function2<Scope, ParametersHolder, RoundLogMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RoundLogMapper {
        return RoundLogMapper
    }
}
