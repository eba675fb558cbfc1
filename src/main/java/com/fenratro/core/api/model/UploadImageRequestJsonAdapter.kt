/*
 * Reads and writes UploadImageRequest as JSON with Moshi. Four keys are required, and parcelId is
 * optional with a default. fromJson collects values into locals and tracks in an int mask whether
 * parcelId was seen. If it was seen, the primary constructor is called directly. If it was not,
 * the request is built through Kotlin's default-argument constructor, which is found by reflection
 * once and then cached. toJson rejects a null request and writes all five keys in declaration
 * order.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.BlobUploadType

import java.lang.reflect.Constructor

class UploadImageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadImageRequest>() {
    /**
     * Positions 0 to 4 here are the indexes that selectName returns and that the when branches
     * switch on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageName", "uploadType", "imageFilePath",
        "associatedEntityId", "parcelId"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageName")

    private val blobUploadTypeAdapter: JsonAdapter<BlobUploadType> =
        moshi.adapter(BlobUploadType::class.java, emptySet(), "uploadType")

    /**
     * fromJson never checks this adapter's result for null, so a JSON null for parcelId is
     * accepted and kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "parcelId")

    @Volatile
    private var constructorRef: Constructor<UploadImageRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UploadImageRequest)"

    override fun fromJson(reader: JsonReader): UploadImageRequest {
        reader.beginObject()
        var imageName: String? = null
        var uploadType: BlobUploadType? = null
        var imageFilePath: String? = null
        var associatedEntityId: String? = null
        var parcelId: String? = null
        // Bit 4 is cleared once parcelId has been read; otherwise its default value is used
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key when
                    // the JSON has fields this class does not know.
                    reader.skipValue()
                }

                0 -> {
                    imageName = stringAdapter.fromJson(reader)
                    if (imageName == null) {
                        throw Util.unexpectedNull("imageName", "imageName", reader)
                    }
                }

                1 -> {
                    uploadType = blobUploadTypeAdapter.fromJson(reader)
                    if (uploadType == null) {
                        throw Util.unexpectedNull("uploadType", "uploadType", reader)
                    }
                }

                2 -> {
                    imageFilePath = stringAdapter.fromJson(reader)
                    if (imageFilePath == null) {
                        throw Util.unexpectedNull("imageFilePath", "imageFilePath", reader)
                    }
                }

                3 -> {
                    associatedEntityId = stringAdapter.fromJson(reader)
                    if (associatedEntityId == null) {
                        throw Util.unexpectedNull("associatedEntityId", "associatedEntityId", reader)
                    }
                }

                4 -> {
                    parcelId = nullableStringAdapter.fromJson(reader)
                    // -17 is -1 with the 16 bit (bit 4) cleared. It is applied even when the JSON
                    // value is null, so an explicit null counts as present and no default is used.
                    mask = mask and -17
                }
            }
        }
        reader.endObject()
        // The mask equals -17 only when parcelId was read, so no default is needed and no
        // reflection happens. For example, JSON with all five keys leaves mask at -17.
        if (mask == -17) {
            return UploadImageRequest(
                imageName = imageName ?: throw Util.missingProperty("imageName", "imageName", reader),
                uploadType = uploadType ?: throw Util.missingProperty("uploadType", "uploadType", reader),
                imageFilePath = imageFilePath ?: throw Util.missingProperty("imageFilePath", "imageFilePath", reader),
                associatedEntityId = associatedEntityId ?: throw Util.missingProperty("associatedEntityId", "associatedEntityId", reader),
                parcelId = parcelId
            )
        }

        // Synthetic constructor that fills in the defaults for the bits still set in the mask
        val constructor = constructorRef ?: UploadImageRequest::class.java.getDeclaredConstructor(
            String::class.java,
            BlobUploadType::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Reached when parcelId was absent and the mask is still -1. Required fields are checked
        // in declaration order, so with both imageName and uploadType missing, imageName is the
        // one reported.
        return if (imageName == null) throw Util.missingProperty("imageName", "imageName", reader)
        else if (uploadType == null) throw Util.missingProperty("uploadType", "uploadType", reader)
        else if (imageFilePath == null) throw Util.missingProperty("imageFilePath", "imageFilePath", reader)
        else if (associatedEntityId == null) throw Util.missingProperty("associatedEntityId", "associatedEntityId", reader)
        else {
            // The last two arguments are the mask and the marker slot, passed as null. Bit 4 being
            // set makes the constructor use parcelId's default (null) in place of the value
            // passed. The other set bits fall on parameters that have no default.
            constructor.newInstance(imageName, uploadType, imageFilePath, associatedEntityId, parcelId, mask, null)
        }
    }

    /**
     * Throws on a null request, so nullable use needs a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: UploadImageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageName")
        stringAdapter.toJson(writer, value_.imageName)
        writer.name("uploadType")
        blobUploadTypeAdapter.toJson(writer, value_.uploadType)
        writer.name("imageFilePath")
        stringAdapter.toJson(writer, value_.imageFilePath)
        writer.name("associatedEntityId")
        stringAdapter.toJson(writer, value_.associatedEntityId)
        writer.name("parcelId")
        // With a null parcelId, Moshi's JsonWriter writes this key as JSON null only when
        // serializeNulls is enabled; otherwise the name is dropped from the output.
        nullableStringAdapter.toJson(writer, value_.parcelId)
        writer.endObject()
    }
}
