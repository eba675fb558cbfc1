/*
 * Hook on Boolean flag evaluations, holding a LogService and a concurrent pending map.
 */
package com.fenratro.library.featureflag.android

import com.fenratro.mobile.logging.services.LogService
import dev.openfeature.kotlin.sdk.Hook
import java.util.concurrent.ConcurrentHashMap

class LogHook(private val logService: LogService) : Hook<Boolean> {
    private val pending = ConcurrentHashMap<String, Any>()
}
