package com.fenratro.core.usecase.sfs

import com.fenratro.core.repository.platform.PlatformLocalSource

/**
 * Only holds the platform local source and declares no members.
 */
class SfsGetPlatformUseCase(private val platformLocalSource: PlatformLocalSource)
