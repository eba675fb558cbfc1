/*
 * Adapts handleAddImageRequest into a view-model receiver lambda taking metadata.
 */
package com.fenratro.mobile.feature.metadata

import com.fenratro.core.model.Metadata

private val CreateAddImageCallback: MetadataViewModelImpl.(Metadata) -> Unit = { metadata ->
    handleAddImageRequest(metadata)
}
