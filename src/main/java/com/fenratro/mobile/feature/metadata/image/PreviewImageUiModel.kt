/*
 * Defines the two item kinds of the image preview list, and each one fixes the layout resource
 * that the adapter uses as its view type. Image items carry a Uri, an uploaded flag and a color.
 * Add tiles carry text and icon resources and are visible by default.
 */
package com.fenratro.mobile.feature.metadata.image

import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.fenratro.mobile.R

import java.util.UUID

sealed class PreviewImageUiModel(
    @LayoutRes val layoutId: Int,
) {
    data class Image(
        val imageUri: Uri,
        val uploaded: Boolean,
        val primaryColor: String?
    ) : PreviewImageUiModel(
        layoutId = R.layout.item_preview_image,
    )

    data class AddImage(
        val isVisible: Boolean = true,
        val primaryColor: String?,
        @StringRes val textRes: Int,
        @DrawableRes val iconRes: Int,
    ) : PreviewImageUiModel(
        layoutId = R.layout.item_add_preview_image
    ) {
        // Item identity for diffing; not part of equals/hashCode.
        val key: UUID = UUID.randomUUID()
    }

}
