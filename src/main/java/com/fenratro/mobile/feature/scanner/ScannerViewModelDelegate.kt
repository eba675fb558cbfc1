package com.fenratro.mobile.feature.scanner

import com.fenratro.scanner.ZebraScannerCommandResult
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.scanner.ZebraScannerCommand
import com.fenratro.scanner.ZebraScannerInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shared scanner state of the scanning screens: the chosen scanning method, the hardware scanner
 * type and the barcodes the Zebra (DataWedge) scanner reports while scanning is active.
 */
class ScannerViewModelDelegate(
    val zebraScanner: ZebraScannerInterface,
    private val logService: LogService
) : ScannerViewModel {

    enum class ScannerMode { CAMERA, SCANNER }

    sealed class Event {
        object ShowScanningMethodDialog : Event()
    }

    /**
     * Set once the device reported DataWedge support and the app profile was configured.
     */
    var zebraConfigured = false

    val scanningMethod = MutableLiveData<EScanningMethod?>()
    val scannerActive = MutableLiveData(false)
    val scannerType = MutableLiveData<EScannerType?>()

    private var scannerEnabled = false
    private val loading = MutableLiveData(false)
    /** Read by the scanner layouts as a drawable id (0 leaves their icon as it is), not a number of scans. */
    private val scanCount = MutableLiveData(0)
    private val barcodeResults = MutableLiveData<BarcodeResult?>()
    private val events = MutableLiveData<Consumable<Event>>()
    private val scanEvents = MutableSharedFlow<BarcodeResult>(extraBufferCapacity = 1)

    /**
     * The chosen method also sets the device's reader, whose change the screens hand to their
     * embedded scanner: RFID is the C71's UHF reader, the laser the maker's own scanner; the camera
     * keeps the reader already set (the maker's one when none is).
     */
    override fun setScanningMethod(scanningMethod: EScanningMethod) {
        this.scanningMethod.value = scanningMethod
        if (scanningMethod != EScanningMethod.SCAN_WITH_CAMERA || scannerType.value == null) {
            EScannerType.entries.firstOrNull {
                it.manufacturer == Build.MANUFACTURER && (it == EScannerType.C71) == (scanningMethod == EScanningMethod.SCAN_WITH_RF_ID)
            }?.let { scannerType.value = it }
        }
    }

    override fun isScannerEnabled(): Boolean = scannerEnabled

    override fun setScannerEnabled(enabled: Boolean) {
        scannerEnabled = enabled
    }

    /**
     * Without a chosen method the user is asked for one first.
     */
    override fun startScanning() {
        if (scanningMethod.value == null) {
            events.value = Consumable(Event.ShowScanningMethodDialog)
            return
        }
        scannerActive.value = true
    }

    override fun resumeScanning() {
        scannerActive.value = true
    }

    override fun stopScanning() {
        scannerActive.value = false
    }

    override fun releaseScanner() {
        scannerActive.value = false
        loading.value = false
    }

    /**
     * Listens to the Zebra scanner in [scope] and asks the device whether it has one. Barcodes
     * count only while scanning is active.
     */
    override fun attachScope(scope: CoroutineScope) {
        zebraScanner.responses.onEach { handleZebraScannerEvent(it) }.launchIn(scope)
        ScannerBarcodeFlow(zebraScanner.barcodes)
            .filter { scannerActive.value == true }
            .onEach { result ->
                logService.logDebug("ScannerViewModelDelegate", "barcode scanned: ${result.barcode.value}")
                barcodeResults.value = result
                scanEvents.emit(result)
            }
            .launchIn(scope)
        zebraScanner.executeCommand(ZebraScannerCommand.CheckIfSupported)
    }

    override fun barcodeResultsFlow(): Flow<BarcodeResult> = scanEvents

    override fun scanEventsFlow(): Flow<BarcodeResult> = scanEvents

    override fun observeBarcodeResults(): LiveData<BarcodeResult?> = barcodeResults

    override fun observeScanCount(): LiveData<Int?> = scanCount

    override fun observeScanningMethod(): LiveData<EScanningMethod?> = scanningMethod

    override fun observeLoading(): LiveData<Boolean> = loading

    private val cameraScanning: LiveData<Boolean> = scanningMethod.map { it == EScanningMethod.SCAN_WITH_CAMERA }

    override fun observeCameraScanning(): LiveData<Boolean> = cameraScanning

    private val hasBarcodeResult: LiveData<Boolean> = barcodeResults.map { it != null }

    override fun observeHasBarcodeResult(): LiveData<Boolean> = hasBarcodeResult

    private val scannerTint: LiveData<Int> = scannerActive.map { if (it == true) R.color.white else R.color.grey_inactive_text }

    override fun observeScannerTint(): LiveData<Int> = scannerTint

    override fun observeScannerError(): LiveData<Consumable<Event>> = events

    override fun observeScannerResponse(): Flow<ZebraScannerCommandResult> = zebraScanner.responses

    override fun observeScannerStatus(): LiveData<EScannerType?> = scannerType

    override fun observeScanFeedback(): LiveData<EScanningMethod?> = scanningMethod

    override fun scannerStatusData(): MutableLiveData<Boolean> = scannerActive
}
