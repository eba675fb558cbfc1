/*
 * Converts raw metadata values, as decoded from JSON, into typed input values chosen by the
 * metadata type. Each type accepts one raw shape and gives null for anything else, so callers can
 * treat null as unparseable. Picture-bearing types turn file names into URLs under the preference
 * manager's base URL and the platform's picture path. Signature maps are re-encoded to JSON with
 * one Moshi adapter and read back as SignatureDto with the other.
 */
package com.fenratro.mobile.feature.metadata.internal

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fenratro.api.models.MetadataType.*
import com.fenratro.api.models.SignatureDto
import com.fenratro.core.model.Metadata
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.feature.metadata.data.ImageInfo
import com.fenratro.mobile.feature.metadata.data.SignatureInfo
import com.fenratro.shared.metadata.presentation.toPlainNumberString
import com.fenratro.storage.PreferenceManagerImpl
import java.io.IOException
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class MetadataInputParser(private val preferenceManager: PreferenceManager, moshi: Moshi) {

    /**
     * Serializes a generic map back to JSON text so the signature adapter can read it as a typed
     * DTO.
     */
    private val mapAdapter: JsonAdapter<Map<*, *>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        )
    )

    private val signatureAdapter = moshi.adapter(SignatureDto::class.java)

    /**
     * With platform p1 and file a.jpg the result is the base URL followed by
     * pictures/platforms/p1/a.jpg, so the base URL must end with a slash because none is added.
     * The cast throws ClassCastException for any other PreferenceManager implementation.
     */
    private fun buildPictureUrl(platform: String, filename: String) =
        "${(preferenceManager as PreferenceManagerImpl).baseUrl}pictures/platforms/$platform/$filename"


    /**
     * Only an IOException from Moshi is turned into null, and other exceptions reach the caller.
     */
    private fun Any?.toSignatureDto(): SignatureDto? {
        return try {
            val mapValue = this as? Map<*, *>
            val stringValue = mapAdapter.toJson(mapValue)
            signatureAdapter.fromJson(stringValue)
        } catch (ex: IOException) {
            null
        }
    }

    fun parseInputValue(metadata: Metadata, value: Any?, platform: String): MetadataInputValue? {
        return with(metadata.type) {
            when (this) {
                // Text-like types accept only a String, and any other raw type gives null.
                ENUM,
                TEXT,
                LINK,
                BARCODE -> (value as? String)?.let(MetadataInputValue.Single::Text)
                // Accepts a String as is, a Double or an Int. Doubles are written as plain
                // numbers.
                NUMBER,
                CURRENCY -> (value as? String)?.let(MetadataInputValue.Single::Text) ?: (value as? Double)?.let {
                    // Double is tried before Int, so a JSON number that Moshi decoded into a
                    // generic map as Double never reaches the Int branch.
                    MetadataInputValue.Single.Text(it.toPlainNumberString())
                } ?: (value as? Int)?.let {
                    MetadataInputValue.Single.Text(it.toString())
                }
                // Only a real Boolean is accepted, so the string true gives null.
                BOOLEAN -> (value as? Boolean)?.let(MetadataInputValue.Single::Logical)
                DATE,
                TIME -> try {
                    // Needs a full ISO date-time with offset, and a time without date or offset
                    // fails. A null value becomes the text null, fails to parse and gives null.
                    OffsetDateTime.parse(value.toString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                } catch (ex: DateTimeParseException) {
                    null
                }?.let(MetadataInputValue.Single::Time)
                // Non-string elements are dropped, so a mixed list yields only its strings, and an
                // empty list still gives an empty Multiple.
                BARCODES -> (value as? List<*>)?.filterIsInstance<String>()
                    ?.map(MetadataInputValue.Single::Text)
                    ?.let(MetadataInputValue::Multiple)
                // Needs a map that reads as a SignatureDto, and its picture file name becomes a
                // URL kept beside the DTO.
                SIGNATURE -> value.toSignatureDto()?.let {
                    SignatureInfo(
                        Uri.parse(buildPictureUrl(platform, it.picture)),
                        it
                    )
                }
                    ?.let(MetadataInputValue.Single.Photo::Signature)
                // Entries that fail to read are skipped rather than failing the whole list.
                SIGNATURES -> (value as? List<*>)?.mapNotNull { it.toSignatureDto() }
                    ?.let {
                        it.map { signatureDto ->
                            SignatureInfo(
                                Uri.parse(
                                    buildPictureUrl(
                                        platform,
                                        signatureDto.picture
                                    )
                                ), signatureDto
                            )
                        }
                    }?.map { MetadataInputValue.Single.Photo.Signature(it) }
                    ?.let(MetadataInputValue::Multiple)
                // A photo value is a bare file name, which is kept alongside the URL built from
                // it.
                PHOTO -> (value as? String)?.let { file ->
                    ImageInfo(Uri.parse(buildPictureUrl(platform, file)), file)
                }
                    ?.let(MetadataInputValue.Single.Photo::Image)
                // Works like BARCODES: non-string elements are dropped and each remaining name
                // becomes an image with its URL.
                PHOTOS -> (value as? List<*>)?.filterIsInstance<String>()
                    ?.map { file ->
                        ImageInfo(Uri.parse(buildPictureUrl(platform, file)), file)
                    }?.map { MetadataInputValue.Single.Photo.Image(it) }?.let(MetadataInputValue::Multiple)
                else -> null
            }
        }
    }
}
