/*
 * Converts between JSON objects and UserDto in both directions through Moshi, and maps the JSON
 * key "_id" to the id property. fromJson reads keys in any order into locals and rejects an
 * explicit null on any of the nine non-nullable fields. It then builds the object through the
 * primary constructor, or, when some nullable fields were absent, through a defaults constructor
 * found by reflection and driven by the bit mask mask0. toJson writes all fourteen keys in a fixed
 * order using the same child adapters, which are resolved once from the Moshi instance when the
 * adapter is built.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegates every property to a child adapter obtained from the Moshi instance passed in, so
 * Language, RatingDto and TimesheetDto are converted by whatever adapters that instance supplies.
 */
class UserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDto>() {
    /**
     * selectName returns the position of a matched key in this list, so the when branches in
     * fromJson depend on this exact order; adding or reordering a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "email", "firstName",
        "lastName", "language", "rating", "uzrole", "platform", "unavailable", "picture",
        "phoneNumber", "timesheet", "collectionPoints", "client")

    /**
     * Shared by the six required string fields; when it returns null, the caller turns that into
     * an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java, emptySet(),
        "language")

    private val ratingDtoAdapter: JsonAdapter<RatingDto> = moshi.adapter(RatingDto::class.java,
        emptySet(), "rating")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "unavailable")

    /**
     * Looked up for the same String type as stringAdapter, but used for picture, phoneNumber and
     * client, where a null result is stored instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "picture")

    private val nullableTimesheetDtoAdapter: JsonAdapter<TimesheetDto?> =
        moshi.adapter(TimesheetDto::class.java, emptySet(), "timesheet")

    /**
     * Built from the parameterized type List<String>, so each element is read as a String; used
     * only for collectionPoints.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "collectionPoints")

    @Volatile
    private var constructorRef: Constructor<UserDto>? = null

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(UserDto)") }

    override fun fromJson(reader: JsonReader): UserDto {
        reader.beginObject()
        var id: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var language: Language? = null
        var rating: RatingDto? = null
        var uzrole: String? = null
        var platform: String? = null
        var unavailable: Boolean? = null
        var picture: String? = null
        var phoneNumber: String? = null
        var timesheet: TimesheetDto? = null
        var collectionPoints: List<String>? = null
        var client: String? = null
        // Starts with every bit set. Bits 9 to 12 line up with the parameter positions of picture,
        // phoneNumber, timesheet and collectionPoints and are cleared when those keys appear, so a
        // bit still set later tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their value, so extra fields in
                    // the payload are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // This catches a key that is present with a JSON null; a key that never
                    // appears is caught separately after the loop by missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                4 -> {
                    language = languageAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                5 -> {
                    rating = ratingDtoAdapter.fromJson(reader)
                    if (rating == null) {
                        throw Util.unexpectedNull("rating", "rating", reader)
                    }
                }
                6 -> {
                    uzrole = stringAdapter.fromJson(reader)
                    if (uzrole == null) {
                        throw Util.unexpectedNull("uzrole", "uzrole", reader)
                    }
                }
                7 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                8 -> {
                    unavailable = booleanAdapter.fromJson(reader)
                    if (unavailable == null) {
                        throw Util.unexpectedNull("unavailable", "unavailable", reader)
                    }
                }
                9 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    // Clears bit 9 (0x200) to record that picture was present, even if its value
                    // was null, so the explicit value wins over any default.
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    timesheet = nullableTimesheetDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    collectionPoints = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                // client clears no bit, so its absence alone never changes which construction
                // branch is taken.
                13 -> {
                    client = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -7681 is -1 with bits 9 to 12 cleared: 0x200 + 0x400 + 0x800 + 0x1000 = 7680, and -1 -
        // 7680 = -7681. This branch therefore runs only when picture, phoneNumber, timesheet and
        // collectionPoints all appeared, and the constructor is called directly.
        if (mask0 == -7681) {
            return UserDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                language = language ?: throw Util.missingProperty("language", "language", reader),
                rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
                uzrole = uzrole ?: throw Util.missingProperty("uzrole", "uzrole", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                unavailable = unavailable ?: throw Util.missingProperty("unavailable", "unavailable", reader),
                picture = picture,
                phoneNumber = phoneNumber,
                timesheet = timesheet,
                collectionPoints = collectionPoints,
                client = client
            )
        } else {
            // The parameter types must match UserDto's declared properties in order, followed by
            // the int mask and the marker type that Kotlin adds to constructors with default
            // arguments. A mismatch fails with NoSuchMethodException on the first read that
            // reaches this branch.
            val localConstructor: Constructor<UserDto> = this.constructorRef ?:
                UserDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Language::class.java,
                    RatingDto::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    TimesheetDto::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are still checked here, so a missing one throws a JsonDataException
            // naming both the property and the JSON key before reflection is attempted; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                language ?: throw Util.missingProperty("language", "language", reader),
                rating ?: throw Util.missingProperty("rating", "rating", reader),
                uzrole ?: throw Util.missingProperty("uzrole", "uzrole", reader),
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                unavailable ?: throw Util.missingProperty("unavailable", "unavailable", reader),
                picture, phoneNumber, timesheet, collectionPoints, client, mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value is refused rather than written as JSON null. Each property is written under its
     * JSON key in the same fixed order, and whether a null nullable property is emitted depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("language")
        languageAdapter.toJson(writer, value_.language)
        writer.name("rating")
        ratingDtoAdapter.toJson(writer, value_.rating)
        writer.name("uzrole")
        stringAdapter.toJson(writer, value_.uzrole)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("unavailable")
        booleanAdapter.toJson(writer, value_.unavailable)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("timesheet")
        nullableTimesheetDtoAdapter.toJson(writer, value_.timesheet)
        writer.name("collectionPoints")
        nullableListOfStringAdapter.toJson(writer, value_.collectionPoints)
        writer.name("client")
        nullableStringAdapter.toJson(writer, value_.client)
        writer.endObject()
    }
}
