package com.solvidor.voice.utils

import android.content.Context
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Utility class for handling media-related operations,
 * particularly audio processing.
 */
internal object MediaUtils {

    /** Paths to the copied audio ML model files in the app's private storage. */
    private lateinit var audioMlModelFilePaths: Array<String>

    /**
     * Copies an asset file to the application's private files directory so that
     * native code can access it via a file path.
     * @param context The application context.
     * @param assetPath The path to the asset within the 'assets' directory.
     * @return The absolute path to the copied file in the app's private directory.
     */
    private fun copyAssetToFilesDir(context: Context, assetPath: String): String {
        // Throws IOException if the asset is missing; copyModelAssets then fails before assigning
        // any paths.
        val inputStream: InputStream = context.assets.open(assetPath)
        // The whole asset is held in one in-memory array before anything is written to disk.
        val buffer = inputStream.readBytes()
        inputStream.close()

        // Only the last path segment is kept, so "models/model_1.tflite" becomes
        // filesDir/model_1.tflite. Assets with the same file name in different folders land on the
        // same file.
        val outputFile = File(context.filesDir, assetPath.substringAfterLast('/'))
        // Opened without append, so an existing copy is truncated and overwritten on every call.
        FileOutputStream(outputFile).use { outputStream ->
            outputStream.write(buffer)
            outputStream.flush()
        }
        return outputFile.absolutePath
    }

    /**
     * Copies the required ML model assets from the app's assets to its private
     * files directory. This allows native code to access them via file paths.
     * Must be called before [enableInsertableStream].
     * @param context The application context.
     */
    fun copyModelAssets(context: Context) {
        // Paths are passed to native code in this list order. Calling enableInsertableStream
        // before this assignment throws UninitializedPropertyAccessException, because the property
        // is lateinit. A failed copy leaves earlier successful copies on disk but the property
        // unassigned. Calling again replaces the array for later enable calls.
        audioMlModelFilePaths = listOf(
            "models/model_1.tflite",
            "models/model_2.tflite"
        ).map { modelAssetPath ->
            copyAssetToFilesDir(context = context, assetPath = modelAssetPath)
        }.toTypedArray()
    }

    /**
     * Creates an audio processor for a call leg.
     * @param legId Identifier of the call leg.
     * @param pc The WebRTC peer connection pointer.
     * @param track The WebRTC audio track pointer.
     * @param logger The logger adapter for logging events.
     * @param delegate The delegate interface to handle media events.
     * @return A long pointer representing the created audio processor.
     */
    fun createAudioProcessorInternal(
        legId: String,
        pc: Long,
        track: Long,
        logger: TopicLoggerAdapter,
        delegate: MediaClientDelegate?
    ): Long = nativeCreateAudioProcessorInternal(
        pc,
        track,
        TransformerObserverAdapter(
            legId = legId,
            logger = logger,
            delegate = delegate
        )
    )

    /**
     * Disables the insertable stream for the given audio processor.
     * @param ap The audio processor pointer to disable.
     */
    fun disableInsertableStream(ap: Long) = nativeDisableInsertableStream(ap = ap)

    /**
     * Enables the insertable stream for the given audio processor.
     * @param ap The audio processor pointer to enable.
     */
    fun enableInsertableStream(ap: Long) = nativeEnableInsertableStream(
        ap = ap,
        models = audioMlModelFilePaths
    )

    /**
     * Modifies the provided SDP string to support audio processing.
     * @param sdp The SDP string to be modified.
     * @return The modified SDP string.
     */
    fun modifiedSDP(sdp: String): String = nativeModifySDP(sdp = sdp)

    /**
     * Creates an audio processor for a call leg internally in the native code.
     * @param pc The WebRTC peer connection pointer.
     * @param track The WebRTC audio track pointer.
     * @param adapter The adapter to handle events.
     * @return A long pointer to the audio processor instance.
     */
    private external fun nativeCreateAudioProcessorInternal(
        pc: Long,
        track: Long,
        adapter: TransformerObserverAdapter
    ): Long
    /**
     * Disables the insertable stream for the given audio processor.
     * @param ap The audio processor pointer.
     * Accessible only via utility class [MediaUtils].
     */
    private external fun nativeDisableInsertableStream(ap: Long)
    /**
     * Enables the insertable stream for the given audio processor.
     * @param ap The audio processor pointer.
     * @param models The paths to the audio model files.
     * Accessible only via utility class [MediaUtils].
     */
    private external fun nativeEnableInsertableStream(
        ap: Long,
        models: Array<String>
    )
    /**
     * Modifies the provided SDP string to support audio processing.
     * @param sdp The SDP string to be modified.
     * @return The modified SDP string.
     * Accessible only via utility class [MediaUtils].
     */
    private external fun nativeModifySDP(sdp: String): String

}
