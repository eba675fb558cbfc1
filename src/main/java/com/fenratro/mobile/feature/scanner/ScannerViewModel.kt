package com.fenratro.mobile.feature.scanner

import com.fenratro.scanner.ZebraScannerCommandResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ScannerViewModel {
    fun setScanningMethod(scanningMethod: EScanningMethod)

    fun isScannerEnabled(): Boolean

    fun setScannerEnabled(enabled: Boolean)

    fun startScanning()

    fun resumeScanning()

    fun stopScanning()

    fun releaseScanner()

    fun attachScope(scope: CoroutineScope)

    /**
     * Flow counterpart of observeBarcodeResults, whose LiveData values may be null.
     */
    fun barcodeResultsFlow(): Flow<BarcodeResult>

    fun scanEventsFlow(): Flow<BarcodeResult>

    fun observeBarcodeResults(): LiveData<BarcodeResult?>

    fun observeScanCount(): LiveData<Int?>

    fun observeScanningMethod(): LiveData<EScanningMethod?>

    fun observeLoading(): LiveData<Boolean>

    fun observeScannerError(): LiveData<Consumable<ScannerViewModelDelegate.Event>>

    fun observeScannerStatus(): LiveData<EScannerType?>

    fun observeScanFeedback(): LiveData<EScanningMethod?>

    /**
     * Unlike observeScannerStatus, this returns a writable LiveData, so callers can post status
     * themselves.
     */
    fun scannerStatusData(): MutableLiveData<Boolean>

    /** Responses of the device scanner to the commands sent to it. */
    fun observeScannerResponse(): Flow<ZebraScannerCommandResult>

}
