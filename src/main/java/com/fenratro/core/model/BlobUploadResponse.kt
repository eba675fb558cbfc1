/*
 * Holds an upload URL with its headers and compares instances by value. Two instances are equal
 * when putUrl and headers both match, and hashCode folds the same two fields with 31, so equal
 * objects hash alike.
 */
package com.fenratro.core.model

class BlobUploadResponse(
    val putUrl: String,
    val headers: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlobUploadResponse) return false
        if (putUrl != other.putUrl) return false
        if (headers != other.headers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = putUrl.hashCode()
        result = 31 * result + headers.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlobUploadResponse(putUrl=$putUrl, headers=$headers)"
    }
}
