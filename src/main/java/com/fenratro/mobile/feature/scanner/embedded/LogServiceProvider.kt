package com.fenratro.mobile.feature.scanner.embedded

import com.fenratro.mobile.logging.services.LogService
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves LogService from the fragment's Koin scope on every invoke.
 */
internal class LogServiceProvider(
    private val fragment: EmbeddedScannerFragment
) : Function0<LogService> {
    override fun invoke(): LogService {
        return with(fragment) { getKoinScope().get() }
    }
}
