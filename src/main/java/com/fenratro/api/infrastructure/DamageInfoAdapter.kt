/*
 * Accepts damage info in two JSON shapes and produces a DamageInfoDto. The first is the object
 * shape that the delegate adapter understands. The second is a list shape with a confirmed flag
 * and picture strings. fromJson probes the object shape on a peeked copy of the stream and then
 * consumes the real stream with whichever adapter fits.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.fenratro.api.models.DamageInfoDto
import com.fenratro.api.models.DamageInfoImageDto

class DamageInfoAdapter {

    @JsonClass(generateAdapter = true)
    data class DamageInfoListDto(
        @Json(name = "confirmed") val confirmed: Boolean,
        @Json(name = "pictures") val pictures: List<String>,
    )

    @FromJson
    fun fromJson(jsonReader: JsonReader, objectBasedAdapter: JsonAdapter<DamageInfoDto>, listBasedAdapter: JsonAdapter<DamageInfoListDto>): DamageInfoDto {
        /**
         * peekJson reads ahead without moving jsonReader, so a failed probe leaves the stream
         * untouched for the list adapter.
         */
        val isObjectBased = try {
            objectBasedAdapter.fromJson(jsonReader.peekJson()) != null
        } catch (e: JsonDataException) {
            false
        }
        if (isObjectBased) {
            return objectBasedAdapter.fromJson(jsonReader)!!
        }
        val listBased = listBasedAdapter.fromJson(jsonReader) ?: throw JsonDataException()
        val confirmed = listBased.confirmed
        /**
         * Each picture string becomes one DamageInfoDto image, so ["a","b"] gives two
         * DamageInfoImageDto entries.
         */
        val pictures = listBased.pictures.map { DamageInfoImageDto(it) }
        return DamageInfoDto(confirmed, pictures)

    }
}
