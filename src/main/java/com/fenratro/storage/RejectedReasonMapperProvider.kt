package com.fenratro.storage

import com.fenratro.storage.mappers.RejectedReasonMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a new RejectedReasonMapper per call, taking nothing from scope or
 * parameters.
 */
class RejectedReasonMapperProvider : Function2<Scope, ParametersHolder, RejectedReasonMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RejectedReasonMapper {
        return RejectedReasonMapper()
    }
}
