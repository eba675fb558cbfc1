/*
 * Koin definition that builds a new ItemTypeMapper each time it is invoked; the scope and
 * parameters are ignored and no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.ItemTypeMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ItemTypeMapperProvider : Function2<Scope, ParametersHolder, ItemTypeMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ItemTypeMapper {
        return ItemTypeMapper()
    }
}
