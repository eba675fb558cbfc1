package com.fenratro.mobile.feature.scanner.embedded

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Interface for a view model that is embedded fragment
 */
interface EmbeddedScannerViewModel {
    /**
     * Star-projected types let each implementing view model choose its own state, scan and error
     * types.
     */
    val mutableScanState: MutableStateFlow<*>
    val scanFlow: Flow<*>
    val scannerStatus: LiveData<*>
    val barcodeFlow: Flow<*>
    val errorLiveData: LiveData<*>

    fun processBarcodes(flow: Flow<*>, scope: CoroutineScope)
}
