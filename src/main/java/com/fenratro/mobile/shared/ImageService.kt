/*
 * Saves a freshly captured photo: on the IO dispatcher it creates the image file, has
 * downScaleImage process it into the given output directory and returns the file's path. When the
 * current user's platform allows it, a gallery copy is also made. The file is decoded, its pixels
 * are turned to match the EXIF orientation, and the result is written as a full-quality JPEG
 * through the MediaStore content resolver. The write path depends on the Android version, and an
 * IOException during it removes the half-created MediaStore row before being rethrown.
 */
package com.fenratro.mobile.shared

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.mobile.shared.camera.createImageFile
import com.fenratro.mobile.shared.camera.decodeScaledBitmap
import com.fenratro.mobile.shared.camera.downScaleImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class ImageService(
    private val userRepository: UserRepository,
) {
    /**
     * An IOException from the gallery step propagates to the caller, so no path is returned in
     * that case.
     */
    suspend fun saveCapturedImage(
        context: Context,
        outputDirectory: Uri,
    ): String {
        // Decoding, EXIF reads and content resolver writes all block, so the whole body runs on
        // the IO dispatcher; the block's last expression, the file path, becomes the result.
        return withContext(Dispatchers.IO) {
            val imageOrigin = createImageFile(context)
            val imageFileOrigin = File(imageOrigin.path)
            // Runs for every capture, before and independent of the gallery check.
            downScaleImage(
                context = context,
                outputDirectory = outputDirectory,
                imageFile = imageFileOrigin,
            )

            val user = userRepository.getCurrentUser()
            // With no current user or the feature turned off, the gallery step is skipped and only
            // the local path is returned.
            if (user != null && user.platform.features.allowSavingPicturesInGallery) {
                val imageFile = imageFileOrigin
                val bitmap = decodeScaledBitmap(context, imageFile)
                val exif = ExifInterface(imageFile.absolutePath)
                // A photo without an orientation tag reads as ORIENTATION_UNDEFINED, which falls
                // to the else branch and keeps the decoded bitmap unchanged.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                val matrix = Matrix()
                // The gallery copy gets the EXIF orientation applied to its pixels
                val rotatedBitmap: Bitmap
                // Each branch builds a transform and copies the whole bitmap through it with
                // filtering; createBitmap sizes the copy to the transformed bounds, so a 4000x3000
                // image turned by 90 or -90 degrees becomes 3000x4000.
                when (orientation) {
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                        matrix.setScale(-1f, 1f)
                        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    }

                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        matrix.setRotate(180f)
                        rotatedBitmap =
                            Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true,
                            )
                    }

                    // A vertical flip is done as a 180 degree turn followed by a horizontal
                    // mirror.
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                        matrix.setRotate(180f)
                        matrix.postScale(-1f, 1f)
                        rotatedBitmap =
                            Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true,
                            )
                    }

                    // Transpose is a 90 degree turn then a horizontal mirror, which maps each
                    // point (x, y) to (y, x).
                    ExifInterface.ORIENTATION_TRANSPOSE -> {
                        matrix.setRotate(90f)
                        matrix.postScale(-1f, 1f)
                        rotatedBitmap =
                            Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true,
                            )
                    }

                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        matrix.setRotate(90f)
                        rotatedBitmap =
                            Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true,
                            )
                    }

                    // Transverse is a -90 degree turn then a mirror, mapping (x, y) to (-y, -x).
                    ExifInterface.ORIENTATION_TRANSVERSE -> {
                        matrix.setRotate(-90f)
                        matrix.postScale(-1f, 1f)
                        rotatedBitmap =
                            Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true,
                            )
                    }

                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        matrix.setRotate(-90f)
                        rotatedBitmap =
                            Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true,
                            )
                    }

                    else -> rotatedBitmap = bitmap
                }
                val file = File(imageFile.path)
                // The display name drops only the last extension, so IMG_1.jpg becomes IMG_1; a
                // name without a dot is used whole.
                val fileName = file.name.substringBeforeLast(".")
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

                val resolver = context.contentResolver
                // Kept outside the try so the catch block can delete a row that was inserted
                // before a later failure.
                var uri: Uri? = null

                try {
                    // VERSION_CODES.Q is API 29, so this branch covers Android 10 and older; when
                    // the permission is missing nothing is written and no error is raised.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        // Up to Android 10 writing to shared storage needs the storage permission
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            uri =
                                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                                    ?: throw IOException("Failed to create new MediaStore record.")
                            // A null stream or a failed compress is only logged, not thrown, so
                            // the inserted row is kept in those cases.
                            resolver.openOutputStream(uri)?.use { stream ->
                                if (!rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                                    Log.e("CameraUtil", "Failed to save bitmap.")
                                }
                            } ?: Log.e("CameraUtil", "Failed to open output stream.")
                        }
                    } else {
                        // On Android 11 and newer the copy goes into an app subfolder of the
                        // shared Pictures directory through MediaStore, with no permission check.
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ExampleApp")
                        uri =
                            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                                ?: throw IOException("Failed to create new MediaStore record.")
                        resolver.openOutputStream(uri)?.use { stream ->
                            if (!rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                                Log.e("CameraUtil", "Failed to save bitmap.")
                            }
                        } ?: Log.e("CameraUtil", "Failed to open output stream.")
                    }
                    // Frees both pixel buffers once writing is done; when the orientation needed
                    // no change, both names refer to one bitmap.
                    bitmap.recycle()
                    rotatedBitmap.recycle()
                } catch (e: IOException) {
                    // Only an IOException reaches here; a row already inserted is deleted so the
                    // gallery is not left with an empty entry, and the error is rethrown.
                    uri?.let { orphanUri ->
                        resolver.delete(orphanUri, null, null)
                    }
                    throw e
                }
            }

            imageFileOrigin.path
        }
    }
}
