package com.fenratro.storage

import com.fenratro.storage.mappers.UserMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the UserMapper object; it resolves no dependencies.
 */
class UserMapperProvider : Function2<Scope, ParametersHolder, UserMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserMapper {
        return UserMapper
    }
}
