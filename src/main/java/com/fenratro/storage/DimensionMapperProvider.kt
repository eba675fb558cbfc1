/*
 * Koin definition that builds a new DimensionMapper each time it is invoked; the scope and
 * parameters are ignored and no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.DimensionMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DimensionMapperProvider : Function2<Scope, ParametersHolder, DimensionMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DimensionMapper {
        return DimensionMapper()
    }
}
