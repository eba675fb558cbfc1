/*
 * Decodes an error payload into OneOfRoundDtoOrErrorDto. A peek with the ErrorResponseTypeDto
 * adapter checks for an error value, then isErrorResponse inspects that value's shape to pick
 * CustomErrorListDto or ErrorDto. A missing error value, a decode failure or a null result all
 * become InvalidData, and decode failures also print a stack trace. Writing yields only an empty
 * string.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import com.fenratro.api.models.CustomErrorListDto
import com.fenratro.api.models.ErrorDto
import com.fenratro.api.models.OneOfRoundDtoOrErrorDto

internal class RoundOrErrorAdapter {

    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        errorAdapter: JsonAdapter<ErrorDto>,
        customErrorAdapter: JsonAdapter<CustomErrorListDto>,
        typeAdapter: JsonAdapter<ErrorResponseTypeDto>
    ): OneOfRoundDtoOrErrorDto =
        typeAdapter.fromJson(jsonReader.peekJson()).let {
            // The try covers only the full reads, so a JsonDataException from the type peek above
            // reaches the caller.
            try {
                // With no error value the result is InvalidData, because this adapter builds no
                // round case.
                if (it?.error == null) {
                    jsonReader.skipJsonValue()
                    null
                } else {
                    // Example: {"error":[{"code":1}]} reads as CustomErrorListDto, while
                    // {"error":"text"}, {"error":[]} or {"error":["x"]} reads as ErrorDto.
                    if (jsonReader.isErrorResponse()) {
                        customErrorAdapter.fromJson(jsonReader)?.let { instance ->
                            OneOfRoundDtoOrErrorDto.CustomError(
                                instance
                            )
                        }
                    } else {
                        errorAdapter.fromJson(jsonReader)?.let { instance ->
                            OneOfRoundDtoOrErrorDto.FeatureError(
                                instance
                            )
                        }
                    }
                }
            } catch (e: JsonDataException) {
                e.printStackTrace()
                jsonReader.skipJsonValue()
                null
            }
        } ?: OneOfRoundDtoOrErrorDto.InvalidData

    /**
     * Always serializes to an empty string.
     */
    @ToJson
    fun toJson(oneOfOptimizeResponseOrRoundDto: OneOfRoundDtoOrErrorDto): String = ""

    private companion object {
        /**
         * Peeks whether the "error" field is an array whose first element is an object.
         */
        fun JsonReader.isErrorResponse(): Boolean {
            // All inspection goes through a separate peek reader, so the position of the receiver
            // is untouched for the real read that follows.
            val peekReader = peekJson()
            return try {
                peekReader.beginObject()
                var foundErrorField = false
                // The loop stops at the first error key and skips any keys before it, so a payload
                // without that key ends with false.
                while (peekReader.hasNext() && !foundErrorField) {
                    val field = peekReader.nextName()
                    if (field == "error") {
                        // If error is not an array, beginArray throws and the catch returns false,
                        // which sends the caller to ErrorDto.
                        peekReader.beginArray()
                        // With no element after beginArray(), the result stays false.
                        if (peekReader.hasNext()) {
                            foundErrorField = peekReader.peek() == JsonReader.Token.BEGIN_OBJECT
                        } else {
                            peekReader.endArray()
                        }
                        break
                    } else {
                        peekReader.skipValue()
                    }
                }
                peekReader.close()
                foundErrorField
            } catch (e: Exception) {
                e.printStackTrace()
                peekReader.close()
                false
            }
        }
    }
}
