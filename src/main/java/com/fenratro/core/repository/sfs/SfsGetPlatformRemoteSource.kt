/*
 * Keeps a PlatformApi privately; the PlatformMapper is only a constructor parameter.
 */
package com.fenratro.core.repository.sfs

import com.fenratro.api.apis.PlatformApi
import com.fenratro.core.mappers.PlatformMapper

class SfsGetPlatformRemoteSource(
    private val platformApi: PlatformApi,
    mapper: PlatformMapper
)
