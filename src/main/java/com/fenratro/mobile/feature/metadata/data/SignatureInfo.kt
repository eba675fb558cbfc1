/*
 * Pairs a Uri with its SignatureDto as one read-only value.
 */
package com.fenratro.mobile.feature.metadata.data

import android.net.Uri

import com.fenratro.api.models.SignatureDto

data class SignatureInfo(
    val uri: Uri,
    val signatureData: SignatureDto
)
