/*
 * Holds a public reference to a ControlParameterLocalSource and declares no members of its own.
 */
package com.fenratro.core.usecase.controlparameter

import com.fenratro.core.repository.controlparameter.ControlParameterLocalSource

class GetControlParameterByIdUseCase(
    val localSource: ControlParameterLocalSource
)
