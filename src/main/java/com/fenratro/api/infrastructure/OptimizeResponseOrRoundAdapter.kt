/*
 * Decodes a payload into one of the OneOfOptimizeResponseOrRoundDto cases. It first parses a
 * peeked copy with the small OptimizeResponseTypeDto adapter, then reads the real stream with the
 * full adapter that copy points to. Moshi fills the three JsonAdapter parameters from its
 * registry. A JsonDataException or a null result from the full read becomes InvalidData, and
 * writing produces only an empty string.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import com.fenratro.api.models.OneOfOptimizeResponseOrRoundDto
import com.fenratro.api.models.OptimizeResponseDto
import com.fenratro.api.models.RoundDto

internal class OptimizeResponseOrRoundAdapter {
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        typeAdapter: JsonAdapter<OptimizeResponseTypeDto>,
        roundAdapter: JsonAdapter<RoundDto>,
        optimizeResponseAdapter: JsonAdapter<OptimizeResponseDto>,
    ): OneOfOptimizeResponseOrRoundDto {
        // The peek reader consumes nothing from jsonReader, so the full read starts at the same
        // value; a JsonDataException thrown by this peek is outside the try and reaches the
        // caller.
        return typeAdapter.fromJson(jsonReader.peekJson()).let {
            try {
                // A present, non-null round field selects OptimizeResponseDto, and an absent or
                // null round selects RoundDto.
                if (it?.round != null) {
                    optimizeResponseAdapter.fromJson(jsonReader)?.let { instance ->
                        OneOfOptimizeResponseOrRoundDto.OptimizeResponse(
                            instance
                        )
                    }
                } else {
                    roundAdapter.fromJson(jsonReader)?.let { instance ->
                        OneOfOptimizeResponseOrRoundDto.Round(
                            instance
                        )
                    }
                }
            } catch (e: JsonDataException) {
                jsonReader.skipJsonValue()
                null
            }
        } ?: OneOfOptimizeResponseOrRoundDto.InvalidData
    }

    /**
     * Always serializes to an empty string.
     */
    @ToJson
    fun toJson(oneOfOptimizeResponseOrRoundDto: OneOfOptimizeResponseOrRoundDto): String {
        return ""
    }
}
