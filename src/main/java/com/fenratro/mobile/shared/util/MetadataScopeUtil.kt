package com.fenratro.mobile.shared.util

import com.fenratro.api.models.Scope

/**
 * scope stays null until something assigns it.
 */
class MetadataScopeUtil {
    var scope: Scope? = null
}
