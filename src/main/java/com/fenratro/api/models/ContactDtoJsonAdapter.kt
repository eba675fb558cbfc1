/*
 * Converts ContactDto to and from JSON with five keys, all optional and nullable. buildingInfo and
 * extraPhones are delegated to adapters that the Moshi instance supplies for BuildingInfoDto and
 * List<String>. fromJson skips unknown keys and clears one mask bit per key it reads. If every key
 * was present it calls the constructor directly; otherwise it calls the cached synthetic
 * default-arguments constructor, so missing keys take the class defaults. As no key is required,
 * fromJson never throws a missing-property error, and an empty object yields a ContactDto made
 * entirely of defaults.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ContactDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "person", "phone", "buildingInfo", "extraPhones")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBuildingInfoDtoAdapter: JsonAdapter<BuildingInfoDto?> =
        moshi.adapter(BuildingInfoDto::class.java, emptySet(), "buildingInfo")

    /**
     * Built as a parameterized type so Moshi supplies a list adapter whose elements are read as
     * String.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "extraPhones")

    @Volatile
    private var constructorRef: Constructor<ContactDto>? = null

    override fun fromJson(reader: JsonReader): ContactDto {
        var name: String? = null
        var person: String? = null
        var phone: String? = null
        var buildingInfo: BuildingInfoDto? = null
        var extraPhones: List<String>? = null
        // Bits 0 to 4 stand for name, person, phone, buildingInfo and extraPhones, in the order of
        // options.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 (value 1) even for an explicit null, so that null is kept
                    // rather than replaced by a default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    person = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    buildingInfo = nullableBuildingInfoDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    extraPhones = nullableListOfStringAdapter.fromJson(reader)
                    // Bit 4 has the value 16, so 0xffffffef is -1 without it.
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared. For {"name":"A","phone":null} the mask
        // is 0xfffffffa, so the reflective constructor runs and fills in defaults for person,
        // buildingInfo and extraPhones, while phone stays an explicit null.
        if (mask == 0xffffffe0.toInt()) {
            return ContactDto(
                name = name,
                person = person,
                phone = phone,
                buildingInfo = buildingInfo,
                extraPhones = extraPhones,
            )
        }
        // List::class.java is the erased raw type that the JVM constructor signature uses; the
        // parameter types must match the DTO's constructor followed by Int and the marker, or the
        // lookup throws NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ContactDto> = constructorRef ?: ContactDto::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, BuildingInfoDto::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // The mask bits still set select which arguments the constructor replaces with defaults.
        return localConstructor.newInstance(
            name,
            person,
            phone,
            buildingInfo,
            extraPhones,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("person")
        nullableStringAdapter.toJson(writer, value_.person)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("buildingInfo")
        nullableBuildingInfoDtoAdapter.toJson(writer, value_.buildingInfo)
        writer.name("extraPhones")
        nullableListOfStringAdapter.toJson(writer, value_.extraPhones)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactDto)"
}
