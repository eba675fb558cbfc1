/*
 * Gets a screen's metadata list by passing the user and feature type to
 * scopeUtil.getMetadataForScreen.
 */
package com.fenratro.mobile.feature.metadata

import com.fenratro.core.model.Metadata
import com.fenratro.core.model.User

private val OriginalMetadataList: MetadataViewModelImpl.(User, MetadataFeatureType) -> List<Metadata> = { user, featureTypeModel ->
    scopeUtil.getMetadataForScreen(user, featureTypeModel)
}
