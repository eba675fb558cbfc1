/*
 * Exposes two streams derived from the repository's latest non-null platform record: its primary
 * colour, with a default emitted first, and its logo URL.
 */
package com.fenratro.mobile.shared.color

import com.fenratro.core.repository.platform.PlatformRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

class PlatformThemeManager(
    repository: PlatformRepository
) {

    val primaryColor: Flow<String> = run {
        repository
            .getLatest()
            .filterNotNull()
            .mapNotNull {
                // Records without a primary colour are dropped, so collectors keep the last
                // colour.
                it.primaryColor
            }.onStart {
                emit("#00BBD5")
            }
    }

    /**
     * Emits null when a record has no logo.
     */
    val brandingColor = repository
        .getLatest()
        .filterNotNull()
        .map { platform ->
            platform.brandingAssets?.logoUrl
        }

}
