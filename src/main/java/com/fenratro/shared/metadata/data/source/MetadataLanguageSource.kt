package com.fenratro.shared.metadata.data.source

fun interface MetadataLanguageSource {
    /**
     * May include a region or upper case; callers strip after '-' or '_' and lowercase before
     * comparing. Null when no language is stored.
     */
    suspend fun getLanguage(): String?
}
