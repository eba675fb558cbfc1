package com.fenratro.mobile.shared.camera

import android.content.Context
import java.io.File

/** Writes encoded image bytes (e.g. a signature JPEG) into a new image file of the app. */
class ImageFileWriter(private val context: Context) {

    fun write(bytes: ByteArray): File = context.createImageFile().apply { writeBytes(bytes) }
}
