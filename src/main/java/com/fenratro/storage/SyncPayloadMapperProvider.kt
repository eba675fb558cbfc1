/*
 * Koin definition that builds a new SyncPayloadMapper each time it is invoked; the scope and
 * parameters are ignored and no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.SyncPayloadMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SyncPayloadMapperProvider : Function2<Scope, ParametersHolder, SyncPayloadMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SyncPayloadMapper {
        return SyncPayloadMapper()
    }
}
