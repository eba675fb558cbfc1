package com.fenratro.mobile.shared.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Creates a new, empty JPEG file in the app's own pictures folder, named after the current time,
 * for a photo or signature to be written into.
 */
fun Context.createImageFile(): File {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
    return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
}

@JvmName("createImageFileFor")
fun createImageFile(context: Context): File = context.createImageFile()

/** Longest side, in pixels, that a captured photo is reduced to before it is stored. */
private const val MAX_IMAGE_SIDE = 1920

/** JPEG quality of the stored photo. */
private const val IMAGE_QUALITY = 80

/**
 * Reads the photo the camera wrote to [outputDirectory], reduces it so that its longest side is at
 * most [MAX_IMAGE_SIDE] and writes it as JPEG to [imageFile], keeping the EXIF orientation.
 */
fun downScaleImage(context: Context, outputDirectory: Uri, imageFile: File) {
    val resolver = context.contentResolver
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    resolver.openInputStream(outputDirectory)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    val options = BitmapFactory.Options().apply {
        inSampleSize = sampleSizeFor(bounds.outWidth, bounds.outHeight)
    }
    val bitmap = resolver.openInputStream(outputDirectory)?.use {
        BitmapFactory.decodeStream(it, null, options)
    } ?: throw IOException("Cannot decode image $outputDirectory")
    val orientation = resolver.openInputStream(outputDirectory)?.use {
        ExifInterface(it).getAttribute(ExifInterface.TAG_ORIENTATION)
    }
    FileOutputStream(imageFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, it) }
    bitmap.recycle()
    if (orientation != null) {
        ExifInterface(imageFile.absolutePath).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
            saveAttributes()
        }
    }
}

/** Decodes [imageFile] reduced so that its longest side is at most [MAX_IMAGE_SIDE]. */
fun decodeScaledBitmap(context: Context, imageFile: File): Bitmap {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(imageFile.absolutePath, bounds)
    val options = BitmapFactory.Options().apply {
        inSampleSize = sampleSizeFor(bounds.outWidth, bounds.outHeight)
    }
    return BitmapFactory.decodeFile(imageFile.absolutePath, options)
        ?: throw IOException("Cannot decode image ${imageFile.absolutePath}")
}

private fun sampleSizeFor(width: Int, height: Int): Int {
    var sampleSize = 1
    while (maxOf(width, height) / sampleSize > MAX_IMAGE_SIDE) {
        sampleSize *= 2
    }
    return sampleSize
}
