/*
 * Koin definition that builds a new MeasurementUnitMapper each time it is invoked; the scope and
 * parameters are ignored, so no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.MeasurementUnitMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MeasurementUnitMapperProvider : Function2<Scope, ParametersHolder, MeasurementUnitMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MeasurementUnitMapper {
        return MeasurementUnitMapper()
    }
}
