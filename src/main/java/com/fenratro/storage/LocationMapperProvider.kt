package com.fenratro.storage

import com.fenratro.storage.mappers.LocationMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns a fresh LocationMapper on each invocation and resolves nothing from
 * scope.
 */
class LocationMapperProvider : Function2<Scope, ParametersHolder, LocationMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LocationMapper {
        return LocationMapper()
    }
}
