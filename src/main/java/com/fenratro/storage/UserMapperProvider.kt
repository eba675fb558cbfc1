package com.fenratro.storage

import com.fenratro.storage.mappers.UserMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a new UserMapper on every invocation, resolving no dependencies.
 */
class UserMapperProvider : Function2<Scope, ParametersHolder, UserMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserMapper {
        return UserMapper()
    }
}
