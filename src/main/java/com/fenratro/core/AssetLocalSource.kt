package com.fenratro.core

import com.fenratro.core.model.Asset

/**
 * Stored assets (deposit and return carriers).
 */
interface AssetLocalSource {
    suspend fun get(assetId: String): Asset?
}
