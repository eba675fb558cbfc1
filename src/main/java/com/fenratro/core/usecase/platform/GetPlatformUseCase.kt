/*
 * Holds a PlatformRepository as a public property and declares no methods.
 */
package com.fenratro.core.usecase.platform

import com.fenratro.core.repository.platform.PlatformRepository

class GetPlatformUseCase(val platformRepository: PlatformRepository)
