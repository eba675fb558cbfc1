/*
 * Koin definition that builds a new ContactMapper each time it is invoked; the scope and
 * parameters are ignored and no dependencies are resolved.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.ContactMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContactMapperProvider : Function2<Scope, ParametersHolder, ContactMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ContactMapper {
        return ContactMapper()
    }
}
