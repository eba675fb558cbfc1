package com.fenratro.storage

import com.fenratro.storage.mappers.ProductMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns a fresh ProductMapper each time it is invoked, with no
 * dependencies.
 */
class ProductMapperProvider : Function2<Scope, ParametersHolder, ProductMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductMapper {
        return ProductMapper()
    }
}
