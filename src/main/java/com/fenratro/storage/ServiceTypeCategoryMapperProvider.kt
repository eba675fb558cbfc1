/*
 * Koin definition that builds a new ServiceTypeCategoryMapper each time it is invoked; the scope
 * and the parameters are ignored, so no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.ServiceTypeCategoryMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceTypeCategoryMapperProvider : Function2<Scope, ParametersHolder, ServiceTypeCategoryMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ServiceTypeCategoryMapper {
        return ServiceTypeCategoryMapper()
    }
}
