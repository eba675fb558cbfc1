/*
 * Recolours a drawn signature bitmap with the black colour resource on the IO dispatcher. It saves
 * the result as a JPEG file and also returns it as Base64 text of PNG bytes.
 */
package com.fenratro.mobile.feature.rounds.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat.JPEG
import android.graphics.Bitmap.CompressFormat.PNG
import android.util.Base64
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.camera.createImageFile
import com.fenratro.mobile.shared.extensions.withColor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComputeSignatureUseCase(private val context: Context) {

  suspend fun computeSignature(bitmap: Bitmap): Pair<File, String> =
    withContext(Dispatchers.IO) {
      val colorSignaturePad = context.getColor(R.color.black)
      // One recoloured bitmap feeds both encodings, so the file and the text carry the same
      // strokes.
      val bitmapCorrectColor = bitmap.withColor(colorSignaturePad)

      val fileSignature = createImageFile(context)
      fileSignature.path.run {
        FileOutputStream(File(this)).use { stream ->
          bitmapCorrectColor.compress(
            JPEG,
            100,
            stream
          )
        }
      }
      // PNG is lossless, unlike the JPEG file, so the encoded text keeps the pixels unchanged.
      val bytes = ByteArrayOutputStream()
        .apply {
          bitmapCorrectColor.compress(
            PNG,
            100,
            this
          )
        }.toByteArray()
      // NO_WRAP leaves out line breaks, giving one continuous Base64 string.
      val signatureData = Base64.encodeToString(bytes, Base64.NO_WRAP)
      return@withContext Pair(fileSignature, signatureData)

    }

}
