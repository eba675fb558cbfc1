/*
 * Converts RoundOptimizerRequestDto to and from JSON with Moshi, using one child adapter per
 * field. fromJson requires operation and rejects an explicit null for it. round, tasks and options
 * accept null, and each clears its own bit in mask0 when its key appears. If all three keys
 * appeared, fromJson calls the primary constructor; otherwise it passes mask0 to the synthetic
 * defaults constructor, which fills the unset fields with null and is looked up by reflection and
 * kept in constructorRef. toJson writes all four keys in declaration order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RoundOptimizerRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoundOptimizerRequestDto>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("RoundOptimizerRequestDto").append(')')
  }

  /**
   * The indices 0 to 3 that selectName returns follow this key order and match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operation", "round", "tasks",
      "options")

  private val optimizerOperationAdapter: JsonAdapter<OptimizerOperation> = moshi.adapter(OptimizerOperation::class.java,
      emptySet(), "operation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "round")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tasks")

  private val nullableRoundOptimizerRequestDtoOptionsAdapter:
      JsonAdapter<RoundOptimizerRequestDtoOptions?> =
      moshi.adapter(RoundOptimizerRequestDtoOptions::class.java, emptySet(), "options")

  @Volatile
  private var constructorRef: Constructor<RoundOptimizerRequestDto>? = null

  override fun fromJson(reader: JsonReader): RoundOptimizerRequestDto? {
    var operation: OptimizerOperation? = null
    var round: String? = null
    var tasks: List<String>? = null
    var options: RoundOptimizerRequestDtoOptions? = null
    // Bits 1, 2 and 3 stand for round, tasks and options, the parameters with defaults; operation
    // at bit 0 has no default and is never tracked.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options is needed because the local options variable shadows the key table.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          operation = this.optimizerOperationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation",
              "operation", reader)
        }
        1 -> {
          round = this.nullableStringAdapter.fromJson(reader)
          // Clears bit 1 (value 2); an explicit null still counts as present.
          mask0 = mask0 and -3
        }
        2 -> {
          tasks = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          options = this.nullableRoundOptimizerRequestDtoOptionsAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
      }
    }
    reader.endObject()
    // -15 is -1 with bits 1, 2 and 3 cleared; for example, a body with round and tasks but no
    // options gives -1 and -3 and -5 = -7, so the reflective path runs.
    if (mask0 == -15) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoundOptimizerRequestDto(
          operation = operation ?: throw Util.missingProperty("operation", "operation", reader),
          round = round,
          tasks = tasks,
          options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RoundOptimizerRequestDto::class.java.getDeclaredConstructor(OptimizerOperation::class.java,
          String::class.java, List::class.java, RoundOptimizerRequestDtoOptions::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      // In that example bit 3 is still set, so the constructor uses the null default for options;
      // the final null is the marker argument.
      return localConstructor.newInstance(
          operation ?: throw Util.missingProperty("operation", "operation", reader),
          round,
          tasks,
          options,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RoundOptimizerRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operation")
    this.optimizerOperationAdapter.toJson(writer, value.operation)
    writer.name("round")
    this.nullableStringAdapter.toJson(writer, value.round)
    writer.name("tasks")
    this.nullableListOfStringAdapter.toJson(writer, value.tasks)
    writer.name("options")
    this.nullableRoundOptimizerRequestDtoOptionsAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
