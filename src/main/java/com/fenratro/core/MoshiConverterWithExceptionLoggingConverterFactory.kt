/*
 * Builds Retrofit converters from Moshi adapters: outgoing values are serialized into a JSON
 * request body, and incoming bodies are parsed, leniently when the method carries a Lenient
 * annotation. Any throwable raised while parsing a response is logged through the log service and
 * rethrown unchanged, so callers still see the failure.
 */
package com.fenratro.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.fenratro.mobile.logging.services.LogService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Moshi converter factory that logs caught exceptions in logService before rethrowing.
 */
class MoshiConverterWithExceptionLoggingConverterFactory(
    private val moshi: Moshi,
    private val logService: LogService
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> =
        adapter<Any?>(type).let { moshiRequestBodyConverter<Any?>(it) }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        adapter<Any?>(type).let { moshiResponseBodyConverter<Any?>(it, annotations) }

    /**
     * Serializes into an in-memory buffer, then wraps its bytes as a UTF-8 JSON request body;
     * serialization errors are not logged here.
     */
    private fun <T : Any?> moshiRequestBodyConverter(adapter: JsonAdapter<T>) =
        Converter<T, RequestBody> { value ->
            Buffer().also { adapter.toJson(it, value) }.readByteString()
                .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        }

    private fun <T : Any?> moshiResponseBodyConverter(adapter: JsonAdapter<T>, annotations: Array<out Annotation>) =
        Converter<ResponseBody, T?> { value ->
            try {
                // use closes the response body whether parsing succeeds or throws; a JSON null
                // yields null, hence the nullable result type.
                value.use { withAnnotations(adapter, annotations).fromJson(it.source()) }
            } catch (e: Throwable) {
                logService.logException(e)
                throw e
            }
        }


    private inline fun <reified T> adapter(type: Type) = moshi.adapter<T>(type)

    /**
     * Lenient parsing is chosen per method: any annotation of type Lenient switches the adapter to
     * one that accepts relaxed JSON syntax.
     */
    private fun <T> withAnnotations(adapter: JsonAdapter<T>, annotations: Array<out Annotation>) =
        if (annotations.none { it is Lenient }) adapter else adapter.lenient()
}
