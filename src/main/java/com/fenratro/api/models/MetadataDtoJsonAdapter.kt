/*
 * Converts MetadataDto to and from a JSON object, passing each property to a child adapter that
 * the Moshi instance supplies once at construction. fromJson reads names in any order into local
 * variables and skips unknown ones. Seven properties must be present and non-null, while six
 * optional ones are tracked in a bit mask. When all six appear, the primary constructor runs.
 * Otherwise a defaults constructor is found by reflection, cached in constructorRef, and given the
 * mask. toJson writes all thirteen names in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MetadataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataDto>() {
  /**
   * selectName returns the index of the matched name in this list, so each position must stay
   * aligned with its branch in fromJson; for example, "_id" is 0 and feeds the property id, and
   * "pattern" is 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "scope", "name",
      "providedOn", "description", "type", "visible", "enum", "condition", "required", "min", "max",
      "pattern")

  /**
   * Shared by the required id and name properties; a null read through it is rejected in fromJson,
   * not here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val metadataScopeAdapter: JsonAdapter<MetadataScope> =
      moshi.adapter(MetadataScope::class.java, emptySet(), "scope")

  private val metadataProvidedOnAdapter: JsonAdapter<MetadataProvidedOn> =
      moshi.adapter(MetadataProvidedOn::class.java, emptySet(), "providedOn")

  private val listOfMetadataDescriptionAdapter:
      JsonAdapter<List<MetadataDescription>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MetadataDescription::class.java),
      emptySet(), "description")

  private val metadataTypeAdapter: JsonAdapter<MetadataType> =
      moshi.adapter(MetadataType::class.java, emptySet(), "type")

  private val listOfScopeAdapter: JsonAdapter<List<Scope>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Scope::class.java), emptySet(),
      "visible")

  /**
   * Results from the nullable adapters are stored as they come, so a JSON null for an optional
   * property is kept as null.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "enum")

  /**
   * Shared by condition and pattern, just as nullableIntAdapter below serves both min and max.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "condition")

  /**
   * The boxed Boolean class is requested so the property can carry null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "min")

  @Volatile
  private var constructorRef: Constructor<MetadataDto>? = null

  override fun fromJson(reader: JsonReader): MetadataDto {
    var id: String? = null
    var scope: MetadataScope? = null
    var name: String? = null
    var providedOn: MetadataProvidedOn? = null
    var description: List<MetadataDescription>? = null
    var type: MetadataType? = null
    var visible: List<Scope>? = null
    var enum: List<String>? = null
    var condition: String? = null
    var required: Boolean? = null
    var min: Int? = null
    var max: Int? = null
    var pattern: String? = null
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Repeated names are not rejected: a later value overwrites the earlier one in its local
      // variable.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A required name present with JSON null fails here with unexpectedNull, while a required
        // name that never appears fails later with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> scope = metadataScopeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope",
            "scope", reader)

        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        3 -> providedOn = metadataProvidedOnAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("providedOn", "providedOn", reader)

        4 -> description = listOfMetadataDescriptionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)

        5 -> type = metadataTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)

        6 -> visible = listOfScopeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
            "visible", reader)

        7 -> {
          // The bit is cleared even when the value is JSON null, so an explicit null reaches the
          // constructor as null instead of the property's default.
          enum = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          condition = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          required = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          // For example, JSON with only enum and min among the optional names leaves mask0 at
          // 0xfffffb7f (bits 7 and 10 cleared), which sends fromJson down the constructor lookup
          // path.
          min = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          max = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          pattern = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffe07f is -1 with exactly bits 7 to 12 cleared, a state reached only when all six
    // optional names were read.
    if (mask0 == 0xffffe07f.toInt()) {
      // Every optional property was present, so the primary constructor is used directly.
      return MetadataDto(
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          providedOn = providedOn ?: throw Util.missingProperty("providedOn", "providedOn", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          enum = enum,
          condition = condition,
          required = required,
          min = min,
          max = max,
          pattern = pattern
      )
    } else {
      // Absent optional properties take their defaults through the synthetic constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MetadataDto> = this.constructorRef ?:
          MetadataDto::class.java.getDeclaredConstructor(String::class.java,
          MetadataScope::class.java, String::class.java, MetadataProvidedOn::class.java,
          List::class.java, MetadataType::class.java, List::class.java, List::class.java,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter types given to getDeclaredConstructor: the thirteen
      // properties in declaration order, then the int mask, then a null marker.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          scope ?: throw Util.missingProperty("scope", "scope", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          providedOn ?: throw Util.missingProperty("providedOn", "providedOn", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          enum,
          condition,
          required,
          min,
          max,
          pattern,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MetadataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written on each call, optional ones included; a null optional goes to its
    // nullable adapter, and whether the pair then appears depends on the writer's null handling.
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("scope")
    metadataScopeAdapter.toJson(writer, value_.scope)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("providedOn")
    metadataProvidedOnAdapter.toJson(writer, value_.providedOn)
    writer.name("description")
    listOfMetadataDescriptionAdapter.toJson(writer, value_.description)
    writer.name("type")
    metadataTypeAdapter.toJson(writer, value_.type)
    writer.name("visible")
    listOfScopeAdapter.toJson(writer, value_.visible)
    writer.name("enum")
    nullableListOfStringAdapter.toJson(writer, value_.enum)
    writer.name("condition")
    nullableStringAdapter.toJson(writer, value_.condition)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value_.required)
    writer.name("min")
    nullableIntAdapter.toJson(writer, value_.min)
    writer.name("max")
    nullableIntAdapter.toJson(writer, value_.max)
    writer.name("pattern")
    nullableStringAdapter.toJson(writer, value_.pattern)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of "GeneratedJsonAdapter(MetadataDto)": 21 + 11 + 1
   * characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MetadataDto").append(')') }
}
