// Stand-in for the halcyon error-handler REST library (not served by any registry); written from the app's callers.
package com.halcyonmobile.errorhandlerrest

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlerrest.exception.ApiError
import com.halcyonmobile.errorhandlerrest.exception.ConnectionTimedOutError
import com.halcyonmobile.errorhandlerrest.exception.ErrorPayloadParsingException
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.NoConnectionError
import com.halcyonmobile.errorhandlerrest.exception.ParsingError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.halcyonmobile.errorparsing.ParsedError
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Call adapter factory that turns the failures of a Retrofit call into the data-layer exceptions:
 * 5xx -> InternalServerError, other error statuses -> ApiError with the body parsed into the method's
 * @ParsedError type (ErrorPayloadParsingException when it can't be parsed; ServerCommunicationException
 * without @ParsedError), timeouts -> ConnectionTimedOutError, unknown host -> NoConnectionError,
 * unreadable success bodies -> ParsingError, other I/O failures -> ServerCommunicationException.
 * Methods that return Response<T> get their error responses as they are.
 */
class RestHandlerCallAdapter private constructor() : CallAdapter.Factory() {

    class Builder {
        fun build(): CallAdapter.Factory = RestHandlerCallAdapter()
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        val errorType = annotations.filterIsInstance<ParsedError>().firstOrNull()?.value?.java
        val errorConverter = errorType?.let { retrofit.responseBodyConverter<Any?>(it, arrayOf()) }
        return object : CallAdapter<Any?, Call<Any?>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<Any?>): Call<Any?> = ErrorMappingCall(call, errorConverter)
        }
    }

    private class ErrorMappingCall<T>(
        private val delegate: Call<T>,
        private val errorConverter: Converter<ResponseBody, Any?>?,
    ) : Call<T> {

        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val error = errorOf(response)
                    if (error == null) callback.onResponse(this@ErrorMappingCall, response)
                    else callback.onFailure(this@ErrorMappingCall, error)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@ErrorMappingCall, map(t))
                }
            })
        }

        override fun execute(): Response<T> {
            val response = try {
                delegate.execute()
            } catch (t: Throwable) {
                throw map(t)
            }
            errorOf(response)?.let { throw it }
            return response
        }

        private fun errorOf(response: Response<T>): Throwable? {
            if (response.isSuccessful || wantsResponse()) return null
            val status = response.code()
            val httpException = HttpException(response)
            if (status >= 500) return InternalServerError(httpException)
            val converter = errorConverter ?: return ServerCommunicationException(httpException)
            return try {
                val body = response.errorBody()?.let { converter.convert(it) }
                if (body == null) ErrorPayloadParsingException(status, httpException)
                else ApiError(body, status, httpException)
            } catch (e: Exception) {
                ErrorPayloadParsingException(status, e)
            }
        }

        /** True when the service method (a suspend fun) returns Response<T> and so reads the status itself. */
        private fun wantsResponse(): Boolean {
            val method = delegate.request().tag(Invocation::class.java)?.method() ?: return false
            val continuation = method.genericParameterTypes.lastOrNull() as? ParameterizedType ?: return false
            val result = continuation.actualTypeArguments.firstOrNull()
                .let { if (it is WildcardType) it.lowerBounds.firstOrNull() else it }
            return (result as? ParameterizedType)?.rawType == Response::class.java
        }

        private fun map(t: Throwable): Throwable = when {
            t is DataLayerException -> t
            t is JsonDataException || t is JsonEncodingException -> ParsingError(t)
            t is SocketTimeoutException -> ConnectionTimedOutError(t)
            t is UnknownHostException -> NoConnectionError(t)
            // A call cancelled by the caller keeps OkHttp's own "Canceled" IOException.
            t is IOException && !delegate.isCanceled -> ServerCommunicationException(t)
            else -> t
        }

        override fun clone(): Call<T> = ErrorMappingCall(delegate.clone(), errorConverter)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
