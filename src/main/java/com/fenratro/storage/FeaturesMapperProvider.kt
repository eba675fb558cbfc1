/*
 * Koin definition that builds a new FeaturesMapper each time it is invoked; the scope and
 * parameters are ignored and no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.FeaturesMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FeaturesMapperProvider : Function2<Scope, ParametersHolder, FeaturesMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FeaturesMapper {
        return FeaturesMapper()
    }
}
