/*
 * Koin definition that builds a new NotificationContentMapper each time it is invoked; the scope
 * and the parameters are ignored, so no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.NotificationContentMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationContentMapperProvider : Function2<Scope, ParametersHolder, NotificationContentMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NotificationContentMapper {
        return NotificationContentMapper()
    }
}
