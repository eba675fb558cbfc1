/*
 * Converts HubDto to and from a JSON object with the keys _id, name, location and contacts, and
 * hands each value to an adapter taken from the Moshi instance at construction. fromJson collects
 * the fields into locals while it scans the keys. It then builds the object directly, or, when
 * contacts was absent, through a constructor found by reflection and cached in constructorRef.
 * toJson writes the four keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HubDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HubDto>() {
    /**
     * The key positions here are the indices that selectName returns, so the when branches in
     * fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "location",
            "contacts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableLocationDtoAdapter: JsonAdapter<LocationDto?> =
            moshi.adapter<LocationDto?>(LocationDto::class.java, emptySet(), "location")

    private val nullableListOfContactDispatcherDtoAdapter:
            JsonAdapter<List<com.fenratro.api.models.ContactDispatcherDto>?> =
            moshi.adapter<List<com.fenratro.api.models.ContactDispatcherDto>?>(Types.newParameterizedType(List::class.java, com.fenratro.api.models.ContactDispatcherDto::class.java),
                    emptySet(), "contacts")

    @Volatile
    private var constructorRef: Constructor<HubDto>? = null

    override fun fromJson(reader: JsonReader): HubDto {
        var localID: String? = null
        var name: String? = null
        var location: LocationDto? = null
        var contactDispatcherDtos: List<com.fenratro.api.models.ContactDispatcherDto>? = null
        // Holds one bit for each parameter that still needs its default. It starts with every bit
        // set, and each defaultable field that is parsed clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for _id fails here with unexpectedNull, while a
                    // missing key fails after the loop with missingProperty.
                    localID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> location = nullableLocationDtoAdapter.fromJson(reader)
                3 -> {
                    contactDispatcherDtos = nullableListOfContactDispatcherDtoAdapter.fromJson(reader)
                    // Clears bit 3 (value 8): -1 and -9 gives -9, the only value for which the
                    // check after the loop uses the plain constructor.
                    mask0 = mask0 and -9
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is -9 only when contacts appeared in the JSON, even with a null value, so every
        // argument is known and the ordinary constructor is called.
        if (mask0 == -9) {
            return HubDto(
                    id = localID ?: throw Util.missingProperty("id", "_id",
                        reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    location = location,
                    contacts = contactDispatcherDtos)
        } else {
            // Kotlin's default-argument constructor takes the fields, the mask and a marker.
            // Passing the mask with bit 3 still set makes the constructor use its own default for
            // contacts.
            val localConstructor: Constructor<HubDto> = constructorRef ?:
                    HubDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    LocationDto::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                    localID ?: throw Util.missingProperty("id", "_id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    location,
                    contactDispatcherDtos,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HubDto?) {
        if (value_ == null) {
            // Callers that need to write a null HubDto must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("location")
        nullableLocationDtoAdapter.toJson(writer, value_.location)
        writer.name("contacts")
        nullableListOfContactDispatcherDtoAdapter.toJson(writer, value_.contacts)
        writer.endObject()
    }

    /**
     * The capacity 28 is the exact length of the text built below: 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("HubDto").append(')')
    }
}
