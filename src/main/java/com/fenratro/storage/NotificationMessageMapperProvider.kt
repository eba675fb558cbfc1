/*
 * Koin definition that builds a new NotificationMessageMapper each time it is invoked; the scope
 * and the parameters are ignored, so no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.NotificationMessageMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationMessageMapperProvider : Function2<Scope, ParametersHolder, NotificationMessageMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NotificationMessageMapper {
        return NotificationMessageMapper()
    }
}
