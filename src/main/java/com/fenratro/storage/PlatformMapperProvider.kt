package com.fenratro.storage

import com.fenratro.storage.mappers.PlatformMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the PlatformMapper object; it resolves no dependencies.
 */
class PlatformMapperProvider : Function2<Scope, ParametersHolder, PlatformMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PlatformMapper {
        return PlatformMapper
    }
}
