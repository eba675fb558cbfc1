/*
 * Converts DashboardHubDto to and from a JSON object with the keys _id, name, location and
 * contacts, where _id holds the id property. fromJson reads the object in one pass, matching each
 * key by its index in options, then builds the DTO. If contacts was seen it calls the constructor
 * directly; if not, it calls a cached reflective constructor so that contacts takes its declared
 * default. toJson writes the four keys back in a fixed order through the same delegate adapters.
 * The reflective constructor is looked up at most once per adapter instance and reused on later
 * calls.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DashboardHubDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardHubDto>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("DashboardHubDto").append(')')
  }

  /**
   * The index of each name here is the branch number in fromJson, so this order must match the
   * when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "location",
      "contacts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val locationDtoAdapter: JsonAdapter<LocationDto> = moshi.adapter(LocationDto::class.java,
      emptySet(), "location")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contacts")

  @Volatile
  private var constructorRef: Constructor<DashboardHubDto>? = null

  override fun fromJson(reader: JsonReader): DashboardHubDto {
    // Bit 3 stands for contacts, and a set bit tells the defaults constructor to use the declared
    // default. Starting at -1 marks every parameter as defaulted until its key is seen.
    var mask0 = -1
    var id: String? = null
    var name: String? = null
    var location: LocationDto? = null
    var contacts: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null under a required key fails at once, while an absent key fails only after
          // the loop. If a key repeats, the last value wins.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          location = locationDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location",
              reader)
        }
        3 -> {
          // Any appearance of the key clears the bit, even a JSON null. Example: -1 and 0xfffffff7
          // gives -9, so an explicit null is passed instead of the default.
          contacts = nullableListOfStringAdapter.fromJson(reader)
          // Clear bit 3: the defaulted "contacts" parameter was present.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The mask is equal only when contacts appeared, so every argument is known and the plain
    // constructor can run.
    return if (mask0 == 0xfffffff7.toInt()) {
      DashboardHubDto(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        contacts = contacts
      )
    } else {
      // The lookup is stored in the volatile field so later decodes skip reflection. The trailing
      // null in newInstance fills the marker parameter.
      val localConstructor: Constructor<DashboardHubDto> = constructorRef ?:
          DashboardHubDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          LocationDto::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          location ?: throw Util.missingProperty("location", "location", reader),
          contacts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DashboardHubDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("location")
    locationDtoAdapter.toJson(writer, value_.location)
    writer.name("contacts")
    nullableListOfStringAdapter.toJson(writer, value_.contacts)
    writer.endObject()
  }
}
