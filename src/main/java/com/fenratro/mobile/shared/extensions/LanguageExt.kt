/*
 * Maps one Language value to "en"; any other string is returned unchanged.
 */
package com.fenratro.mobile.shared.extensions

import com.fenratro.api.models.Language

val String.language: String
    get() = when (this) {
        Language.EN_MINUS001.value -> "en"
        else -> this
    }
