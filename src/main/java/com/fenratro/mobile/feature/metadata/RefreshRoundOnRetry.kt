/*
 * Retry action that relaunches refreshRoundMetadata in scope only when featureKey is set.
 */
package com.fenratro.mobile.feature.metadata

import kotlinx.coroutines.launch

internal val RefreshRoundOnRetry: MetadataViewModelImpl.() -> Unit = {
        featureKey?.let {
            scope?.launch {
                refreshRoundMetadata()
            }
        }
    }
