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

    /** True while barcodes are read with the camera, which shows the scan button. */
    fun observeCameraScanning(): LiveData<Boolean>

    /** True once a barcode result arrived, which shows the result indicator. */
    fun observeHasBarcodeResult(): LiveData<Boolean>

    /** The colour resource of the camera screen's icons: white while the scanner is active, grey otherwise. */
    fun observeScannerTint(): LiveData<Int>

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
