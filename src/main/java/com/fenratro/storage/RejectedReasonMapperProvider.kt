package com.fenratro.storage

import com.fenratro.storage.mappers.RejectedReasonMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the RejectedReasonMapper object; it resolves no dependencies.
 */
class RejectedReasonMapperProvider : Function2<Scope, ParametersHolder, RejectedReasonMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RejectedReasonMapper {
        return RejectedReasonMapper
    }
}
