/*
 * Supplies a LogService on each invoke by resolving it through Koin from the embedded scanner
 * fragment.
 */
package com.fenratro.mobile.feature.scanner.embedded

import com.fenratro.mobile.logging.services.LogService
import org.koin.android.ext.android.get

internal class LogServiceProvider(
    private val fragment: EmbeddedScannerFragment
) : Function0<LogService> {
    override fun invoke(): LogService {
        return fragment.get()
    }
}
