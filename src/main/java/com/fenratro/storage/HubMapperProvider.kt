package com.fenratro.storage

import com.fenratro.storage.mappers.HubMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the HubMapper object; it resolves no dependencies.
 */
class HubMapperProvider : Function2<Scope, ParametersHolder, HubMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HubMapper {
        return HubMapper
    }
}
