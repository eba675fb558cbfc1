/*
 * Koin definition that builds a new AssetMapper each time it is invoked; the scope and parameters
 * are ignored and no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.AssetMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AssetMapperProvider : Function2<Scope, ParametersHolder, AssetMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AssetMapper {
        return AssetMapper()
    }
}
