package com.fenratro.storage

import com.fenratro.storage.mappers.sfs.SfsFlowMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the SfsFlowMapper object; it resolves no dependencies.
 */
class SfsFlowMapperProvider : Function2<Scope, ParametersHolder, SfsFlowMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SfsFlowMapper {
        return SfsFlowMapper
    }
}
