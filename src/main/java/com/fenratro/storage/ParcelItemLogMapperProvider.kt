/*
 * Koin definition that builds a new ParcelItemLogMapper each time it is invoked; the scope and
 * parameters are ignored, so no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.ParcelItemLogMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ParcelItemLogMapperProvider : Function2<Scope, ParametersHolder, ParcelItemLogMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ParcelItemLogMapper {
        return ParcelItemLogMapper()
    }
}
