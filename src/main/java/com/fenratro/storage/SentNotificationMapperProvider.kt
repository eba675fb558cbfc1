/*
 * Koin definition that builds a new SentNotificationMapper each time it is invoked; the scope and
 * parameters are ignored, so no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.SentNotificationMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SentNotificationMapperProvider : Function2<Scope, ParametersHolder, SentNotificationMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SentNotificationMapper {
        return SentNotificationMapper()
    }
}
