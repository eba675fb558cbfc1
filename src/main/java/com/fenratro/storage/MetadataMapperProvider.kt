/*
 * Koin definition that builds a new MetadataMapper each time it is invoked; the scope and
 * parameters are ignored and no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.MetadataMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MetadataMapperProvider : Function2<Scope, ParametersHolder, MetadataMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MetadataMapper {
        return MetadataMapper()
    }
}
