package com.fenratro.mobile.feature.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import kotlinx.coroutines.flow.Flow

interface ScannerViewModel {
    fun setScanningMethod(scanningMethod: EScanningMethod)

    fun isScannerEnabled(): Boolean

    fun setScannerEnabled(enabled: Boolean)

    fun startScanning()

    fun resumeScanning()

    fun stopScanning()

    fun releaseScanner()

    fun attachScope(scope: CloseableCoroutineScope)

    /**
     * Flow counterpart of observeBarcodeResults, whose LiveData values may be null.
     */
    fun barcodeResultsFlow(): Flow<BarcodeResult>

    fun scanEventsFlow(): Flow<ScanEvent>

    fun observeBarcodeResults(): LiveData<BarcodeResult?>

    fun observeScanCount(): LiveData<Int?>

    fun observeScanningMethod(): LiveData<EScanningMethod?>

    fun observeLoading(): LiveData<Boolean?>

    fun observeScannerError(): LiveData<ScannerCameraError?>

    fun observeScannerStatus(): LiveData<ScannerStatus?>

    fun observeScanFeedback(): LiveData<ScanFeedback?>

    /**
     * Unlike observeScannerStatus, this returns a writable LiveData, so callers can post status
     * themselves.
     */
    fun scannerStatusData(): MutableLiveData<ScannerStatus?>

}
