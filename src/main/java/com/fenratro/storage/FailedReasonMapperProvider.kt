/*
 * Koin definition that builds a new FailedReasonMapper each time it is invoked; the scope and
 * parameters are ignored and no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.FailedReasonMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FailedReasonMapperProvider : Function2<Scope, ParametersHolder, FailedReasonMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FailedReasonMapper {
        return FailedReasonMapper()
    }
}
