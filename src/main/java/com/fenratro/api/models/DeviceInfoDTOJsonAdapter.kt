/*
 * Converts DeviceInfoDTO to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and reads each known key through the shared String adapter
 * into a nullable local. It skips keys it does not know and builds the DTO only after endObject. A
 * missing key or an explicit null therefore fails with an exception, never a partly filled object.
 * toJson writes all eight keys in one fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfoDTO>() {
    /**
     * selectName returns a matched key's position in this list, so deviceId is 0 and
     * installationSource is 7. Reordering this list without renumbering the when branches sends
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "userId", "os", "osVersion", "brand", "model", "fenratroAppVersion", "installationSource")

    /**
     * One String adapter serves all eight fields. The last argument is the field name Moshi uses
     * when it describes a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): DeviceInfoDTO {
        var deviceId: String? = null
        var userId: String? = null
        var os: String? = null
        var osVersion: String? = null
        var brand: String? = null
        var model: String? = null
        var fenratroAppVersion: String? = null
        var installationSource: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"os":"android","extra":1}, "os" yields 2 and "extra" yields -1. A key that
            // appears twice overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both calls. Skipping only the name would leave its
                    // value, nested or not, where the next selectName expects a key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here is rejected at once, naming the key, rather than being treated
                // like an absent key.
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                1 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                2 -> os = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)
                3 -> osVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)

                4 -> brand = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("brand", "brand", reader)
                5 -> model = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("model", "model", reader)
                6 -> fenratroAppVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fenratroAppVersion", "fenratroAppVersion", reader)

                7 -> installationSource = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("installationSource", "installationSource", reader)

            }
        }
        reader.endObject()

        // Arguments are checked in written order, so an empty object fails on deviceId first.
        return DeviceInfoDTO(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            os = os ?: throw Util.missingProperty("os", "os", reader),
            osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            fenratroAppVersion = fenratroAppVersion ?: throw Util.missingProperty("fenratroAppVersion", "fenratroAppVersion", reader),
            installationSource = installationSource ?: throw Util.missingProperty("installationSource", "installationSource", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceInfoDTO?) {
        // Null input is refused. Callers who need null written as output must wrap this adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("os")
        stringAdapter.toJson(writer, value.os)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("fenratroAppVersion")
        stringAdapter.toJson(writer, value.fenratroAppVersion)
        writer.name("installationSource")
        stringAdapter.toJson(writer, value.installationSource)
        writer.endObject()
    }

    /**
     * The capacity of 35 is exactly the length of the returned text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(DeviceInfoDTO)") }
}
