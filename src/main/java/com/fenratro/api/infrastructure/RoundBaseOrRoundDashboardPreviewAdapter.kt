/*
 * Chooses between the dashboard-preview and base round shapes by trial. It first parses a peeked
 * copy as RoundDashboardPreviewDto; if that yields a value, it parses the real stream the same
 * way, otherwise it parses the stream as RoundBaseDto. A JsonDataException or a null result from
 * the final read gives InvalidData. Moshi supplies both adapters from its registry, and writing
 * yields only an empty string.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import com.fenratro.api.models.OneOfRoundBaseDtoOrRoundDashboardPreviewDto
import com.fenratro.api.models.RoundBaseDto
import com.fenratro.api.models.RoundDashboardPreviewDto

/**
 * Reads a RoundDashboardPreview when the payload parses as one, otherwise a RoundBase.
 */
internal class RoundBaseOrRoundDashboardPreviewAdapter {
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        roundBaseAdapter: JsonAdapter<RoundBaseDto>,
        roundDashboardPreviewDto: JsonAdapter<RoundDashboardPreviewDto>,
    ): OneOfRoundBaseDtoOrRoundDashboardPreviewDto {
        // Parsing the peek reader leaves jsonReader where it was, so the chosen adapter still
        // starts at the same value. Only JsonDataException is swallowed here, and other exceptions
        // propagate.
        val dashboardPreview = try {
            roundDashboardPreviewDto.fromJson(jsonReader.peekJson())
        } catch (e: JsonDataException) {
            null
        }
        return (if (dashboardPreview != null) {
            try {
                roundDashboardPreviewDto.fromJson(jsonReader)
                    ?.let {
                        OneOfRoundBaseDtoOrRoundDashboardPreviewDto.RoundDashboardPreview(
                            it
                        )
                    }
            } catch (e: JsonDataException) {
                jsonReader.skipJsonValue()
                null
            }
        } else {
            try {
                roundBaseAdapter.fromJson(jsonReader)?.let {
                    OneOfRoundBaseDtoOrRoundDashboardPreviewDto.RoundBase(
                        it
                    )
                }
            } catch (e: JsonDataException) {
                jsonReader.skipJsonValue()
                null
            }
        }) ?: OneOfRoundBaseDtoOrRoundDashboardPreviewDto.InvalidData
    }

    /**
     * Always serializes to an empty string.
     */
    @ToJson
    fun toJson(oneOfOptimizeResponseOrRoundDto: OneOfRoundBaseDtoOrRoundDashboardPreviewDto): String {
        return ""
    }
}
