package com.fenratro.mobile.shared.util

import com.fenratro.api.models.Scope
import com.fenratro.core.model.Metadata
import com.fenratro.core.model.User
import com.fenratro.mobile.feature.metadata.MetadataFeatureType

/**
 * scope stays null until something assigns it.
 */
class MetadataScopeUtil {
    var scope: Scope? = null

    /**
     * The user's platform metadata for a form: provided on the feature's step, in its scope and
     * visible in the current scope, in platform order.
     */
    fun getMetadataForScreen(user: User, type: MetadataFeatureType): List<Metadata> =
        user.platform.metadata.filter {
            it.providedOn == type.providedOn && it.scope == type.scope && it.visible.contains(scope)
        }
}
