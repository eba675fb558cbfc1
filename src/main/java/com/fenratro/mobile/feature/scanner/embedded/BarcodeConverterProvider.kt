/*
 * Supplies a BarcodeConverter each time it is invoked, resolving it through Koin from the embedded
 * scanner fragment.
 */
package com.fenratro.mobile.feature.scanner.embedded

import com.fenratro.core.usecase.barcode.BarcodeConverter
import org.koin.android.ext.android.get

internal class BarcodeConverterProvider(
    private val fragment: EmbeddedScannerFragment
) : Function0<BarcodeConverter> {
    override fun invoke(): BarcodeConverter {
        return fragment.get()
    }
}
