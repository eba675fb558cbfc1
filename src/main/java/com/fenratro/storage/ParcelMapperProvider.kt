package com.fenratro.storage

import com.fenratro.storage.mappers.ParcelMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the ParcelMapper object; it resolves no dependencies.
 */
class ParcelMapperProvider : Function2<Scope, ParametersHolder, ParcelMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ParcelMapper {
        return ParcelMapper
    }
}
