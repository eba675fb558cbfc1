package com.fenratro.storage

import com.fenratro.storage.mappers.ReturnedProductMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the ReturnedProductMapper object; it resolves no dependencies.
 */
class ReturnedProductMapperProvider : Function2<Scope, ParametersHolder, ReturnedProductMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReturnedProductMapper {
        return ReturnedProductMapper
    }
}
