package com.fenratro.storage

import com.fenratro.storage.mappers.RoleMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the RoleMapper object; it resolves no dependencies.
 */
class RoleMapperProvider : Function2<Scope, ParametersHolder, RoleMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RoleMapper {
        return RoleMapper
    }
}
