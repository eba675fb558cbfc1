package com.fenratro.storage

import com.fenratro.storage.mappers.ParcelItemMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the ParcelItemMapper object; it resolves no dependencies.
 */
class ParcelItemMapperProvider : Function2<Scope, ParametersHolder, ParcelItemMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ParcelItemMapper {
        return ParcelItemMapper
    }
}
