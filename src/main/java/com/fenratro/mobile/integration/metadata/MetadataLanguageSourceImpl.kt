/*
 * Supplies the metadata language by reading languageCode from PreferenceManager, passing a null
 * code through to callers with no fallback.
 */
package com.fenratro.mobile.integration.metadata

import com.fenratro.core.shared.PreferenceManager
import com.fenratro.shared.metadata.data.source.MetadataLanguageSource

class MetadataLanguageSourceImpl(
    private val preferenceManager: PreferenceManager,
) : MetadataLanguageSource {

    /**
     * The stored preference is returned as is.
     */
    override suspend fun getLanguage(): String? = preferenceManager.languageCode
}
