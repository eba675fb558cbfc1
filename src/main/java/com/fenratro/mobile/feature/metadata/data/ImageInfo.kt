/*
 * Pairs an image's Uri with a name as one read-only value.
 */
package com.fenratro.mobile.feature.metadata.data

import android.net.Uri

data class ImageInfo(
    val uri: Uri,
    val name: String
)
