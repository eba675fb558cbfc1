package androidx.camera.camera2.adapter

import android.media.MediaPlayer
import android.os.Vibrator
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.feature.scanner.standalone.BarcodeScannerFragment
import com.fenratro.mobile.shared.extensions.vibrate

/**
 * Observer whose action is chosen by kind; kind 19 is the standalone scanner's reaction to a
 * scanned barcode.
 */
class ScannedBarcodeObserver(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val target: Any?,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val fragment = target as BarcodeScannerFragment
        val barcode = value as ScannedBarcode
        // Beep and vibrate as scan feedback; a player or vibrator that could not be created is
        // skipped.
        (first as MediaPlayer?)?.start()
        (second as Vibrator?)?.vibrate()
        // The barcode goes back under the request key; callers read it as "scannedBarcode" (one reads
        // it under the request key) once the scanner is closed.
        fragment.setFragmentResult(
            BarcodeScannerFragment.REQUEST_KEY_SCANNER,
            bundleOf("scannedBarcode" to barcode.value, BarcodeScannerFragment.REQUEST_KEY_SCANNER to barcode.value)
        )
    }
}
