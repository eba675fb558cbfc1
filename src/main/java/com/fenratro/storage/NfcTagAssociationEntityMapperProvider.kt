/*
 * Koin definition that builds a new NfcTagAssociationEntityMapper each time it is invoked; the
 * scope and the parameters are both ignored, so no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.NfcTagAssociationEntityMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NfcTagAssociationEntityMapperProvider : Function2<Scope, ParametersHolder, NfcTagAssociationEntityMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NfcTagAssociationEntityMapper {
        return NfcTagAssociationEntityMapper()
    }
}
