package com.fenratro.storage

import com.fenratro.storage.mappers.LocationMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the LocationMapper object; it resolves no dependencies.
 */
class LocationMapperProvider : Function2<Scope, ParametersHolder, LocationMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LocationMapper {
        return LocationMapper
    }
}
