/*
 * Converts ContactDispatcherDto to and from a JSON object with the keys id, firstName, lastName
 * and phoneNumber. fromJson reads the keys in any order into locals, skips unknown keys, and marks
 * in a bit mask which of the three optional keys appeared. When any optional key is missing, the
 * object is built through Kotlin's synthetic default-arguments constructor, so the class's own
 * defaults fill the gaps; that constructor is found by reflection once and then cached. toJson
 * writes the four names in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactDispatcherDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ContactDispatcherDto>() {
    /**
     * selectName returns the position of the key in this list, so the order here must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "phoneNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Cached reflective constructor; volatile so a lookup by one thread is seen by others, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContactDispatcherDto>? = null

    override fun fromJson(reader: JsonReader): ContactDispatcherDto {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        // Starts as all ones (-1); reading firstName clears bit 1, lastName bit 2 and phoneNumber
        // bit 3. Bit 0 belongs to id, which is required and never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id throws here; an absent id is caught only after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2) even when the value read is null, so an explicit null
                    // counts as given and is not replaced by a default.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1, 2 and 3 cleared, meaning all three optional keys were
        // present. For {"id":"a","firstName":"b"} the mask is 0xfffffff9, so the reflective path
        // below runs instead.
        if (mask == 0xfffffff1.toInt()) {
            return ContactDispatcherDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                firstName = firstName,
                lastName = lastName,
                phoneNumber = phoneNumber,
            )
        }
        // The parameter list is the four String properties plus the Int mask and the marker; if
        // the DTO's constructor changes, getDeclaredConstructor throws NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ContactDispatcherDto> = constructorRef ?: ContactDispatcherDto::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // A set bit in the mask tells the synthetic constructor to use the default for that
        // parameter; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            firstName,
            lastName,
            phoneNumber,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactDispatcherDto?) {
        if (value_ == null) {
            // A null value is rejected; callers that may pass null have to wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactDispatcherDto)"
}
