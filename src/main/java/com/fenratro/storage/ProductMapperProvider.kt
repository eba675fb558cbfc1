package com.fenratro.storage

import com.fenratro.storage.mappers.ProductMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the ProductMapper object; it resolves no dependencies.
 */
class ProductMapperProvider : Function2<Scope, ParametersHolder, ProductMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductMapper {
        return ProductMapper
    }
}
