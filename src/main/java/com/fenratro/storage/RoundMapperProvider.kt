package com.fenratro.storage

import com.fenratro.storage.mappers.RoundMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a new RoundMapper on every invocation, resolving no dependencies.
 */
class RoundMapperProvider : Function2<Scope, ParametersHolder, RoundMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RoundMapper {
        return RoundMapper()
    }
}
