/*
 * Koin definition that builds a new TransportDocumentVersionEntityMapper each time it is invoked;
 * the scope and the parameters are both ignored, so no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.TransportDocumentVersionEntityMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TransportDocumentVersionEntityMapperProvider : Function2<Scope, ParametersHolder, TransportDocumentVersionEntityMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransportDocumentVersionEntityMapper {
        return TransportDocumentVersionEntityMapper()
    }
}
