package com.fenratro.core.repository.controlparameter

/**
 * Marker interface with no members; implementations owe nothing to this type.
 */
interface ControlParameterLocalSource
