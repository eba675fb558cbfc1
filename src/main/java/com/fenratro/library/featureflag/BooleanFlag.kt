/*
 * Abstract base for boolean feature flags, each identified by its key.
 */
package com.fenratro.library.featureflag

abstract class BooleanFlag(
    val key: String
)
