/*
 * Reads a log's by field, which may be either an object or a plain id string. The result is the
 * UserInfo or UserId case of OneOfLogResponseByIdOrObjectDto, or InvalidData when the chosen
 * adapter yields null. Reading probes the object shape on a peeked copy first, and writing maps
 * each case back to a value Moshi can emit.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.fenratro.api.models.OneOfLogResponseByIdOrObjectDto
import com.fenratro.api.models.UpdatedRoundLogByDto

class LogResponseByAdapter {

    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        typAdapter: JsonAdapter<UpdatedRoundLogByDto>,
        stringAdapter: JsonAdapter<String>
    ): OneOfLogResponseByIdOrObjectDto {
        val isUserInfo = try {
            // peekJson leaves the real reader where it is, so when a string makes the object
            // adapter throw JsonDataException, the string is still there for stringAdapter.
            typAdapter.fromJson(jsonReader.peekJson()) != null
        } catch (e: JsonDataException) {
            false
        }
        return if (isUserInfo) {
            val dto = typAdapter.fromJson(jsonReader)
            dto?.let { OneOfLogResponseByIdOrObjectDto.UserInfo(it) }
                ?: OneOfLogResponseByIdOrObjectDto.InvalidData
        } else {
            // Control also reaches this branch when the probe returns null instead of throwing,
            // and a null from stringAdapter becomes InvalidData.
            val id = stringAdapter.fromJson(jsonReader)
            id?.let { OneOfLogResponseByIdOrObjectDto.UserId(it) }
                ?: OneOfLogResponseByIdOrObjectDto.InvalidData
        }
    }

    @ToJson
    fun toJson(oneOfLogResponseByIdOrObjectDto: OneOfLogResponseByIdOrObjectDto): Any? {
        // Each call builds a fresh Moshi with no adapters added, and its toJsonValue turns the dto
        // into maps, lists and primitives for the outer writer.
        val adapter = Moshi.Builder().build().adapter(UpdatedRoundLogByDto::class.java)
        // The object form is written as a JSON object; InvalidData becomes "".
        return when (oneOfLogResponseByIdOrObjectDto) {
            is OneOfLogResponseByIdOrObjectDto.UserInfo -> adapter.toJsonValue(
                oneOfLogResponseByIdOrObjectDto.value
            )
            is OneOfLogResponseByIdOrObjectDto.UserId -> oneOfLogResponseByIdOrObjectDto.value
            else -> ""
        }
    }
}
