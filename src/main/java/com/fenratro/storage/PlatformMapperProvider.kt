package com.fenratro.storage

import com.fenratro.storage.mappers.PlatformMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a new PlatformMapper per call and takes nothing from parameters.
 */
class PlatformMapperProvider : Function2<Scope, ParametersHolder, PlatformMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PlatformMapper {
        return PlatformMapper()
    }
}
