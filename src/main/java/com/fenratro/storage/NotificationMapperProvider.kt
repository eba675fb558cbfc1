/*
 * Koin definition that builds a new NotificationMapper each time it is invoked; the scope and
 * parameters are ignored and no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.NotificationMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationMapperProvider : Function2<Scope, ParametersHolder, NotificationMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NotificationMapper {
        return NotificationMapper()
    }
}
