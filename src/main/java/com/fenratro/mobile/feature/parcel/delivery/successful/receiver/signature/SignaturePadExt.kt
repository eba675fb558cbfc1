/*
 * Adapts a SignaturePad to coroutines: one helper writes its transparent bitmap, optionally
 * recoloured black, to a PNG file on the IO dispatcher, and the other turns its listener callbacks
 * into a Flow of SignatureUpdate.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature

import com.fenratro.mobile.shared.extensions.withColor
import android.graphics.Bitmap
import com.github.gcacace.signaturepad.views.SignaturePad
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.withColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun SignaturePad.getTransparentSignatureFile(
    shouldColorBlack: Boolean,
    destinationFilePath: String
): File = withContext(Dispatchers.IO) {
    var bitmap = this@getTransparentSignatureFile.transparentSignatureBitmap
    if (shouldColorBlack) {
        bitmap = bitmap.withColor(context.getColor(R.color.black))
    }
    val file = File(destinationFilePath)
    // Opening the stream replaces any existing file at the path; use closes it even if compress
    // throws.
    FileOutputStream(file).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
    file
}

fun SignaturePad.signatureUpdateFlow(): Flow<SignatureUpdate> {
    return callbackFlow {
        val listener = object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
                // trySend does not suspend inside the UI callback, and an update is dropped if the
                // flow's buffer is full.
                this@callbackFlow.trySend(SignatureUpdate.Started)
            }

            override fun onSigned() {
                this@callbackFlow.trySend(SignatureUpdate.Signed)
            }

            override fun onClear() {
                this@callbackFlow.trySend(SignatureUpdate.Cleared)
            }
        }
        // Collecting replaces any earlier listener, and awaitClose removes it when the collector
        // stops.
        this@signatureUpdateFlow.setOnSignedListener(listener)

        awaitClose { this@signatureUpdateFlow.setOnSignedListener(null) }
    }
}
