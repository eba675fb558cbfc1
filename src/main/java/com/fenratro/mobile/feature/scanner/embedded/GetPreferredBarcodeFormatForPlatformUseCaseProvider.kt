/*
 * Lazily supplies the preferred-barcode-format use case: each invoke resolves it through Koin from
 * the embedded scanner fragment rather than holding an instance.
 */
package com.fenratro.mobile.feature.scanner.embedded

import com.fenratro.core.usecase.user.GetPreferredBarcodeFormatForPlatformUseCase
import org.koin.android.ext.android.get

internal class GetPreferredBarcodeFormatForPlatformUseCaseProvider(
    private val fragment: EmbeddedScannerFragment
) : Function0<GetPreferredBarcodeFormatForPlatformUseCase> {
    override fun invoke(): GetPreferredBarcodeFormatForPlatformUseCase {
        return fragment.get()
    }
}
