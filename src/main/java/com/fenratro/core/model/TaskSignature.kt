/*
 * Signature record marked for a Moshi generated adapter; TaskSignatureJsonAdapter requires both
 * strings.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskSignature(
    val fileName: String,
    val signerName: String
)
