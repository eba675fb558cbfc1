// Stand-in for the halcyon error-handler core library (not served by any registry); written from the app's callers.
package com.halcyonmobile.errorhandlercore

/** Outcome of a use case: a value, a data-layer failure, or any other throwable. */
sealed class ResultWrapper<out T> {

    data class Success<out T>(val value: T) : ResultWrapper<T>() {
        val data: T get() = value
    }

    data class Error(val error: DataLayerException) : ResultWrapper<Nothing>()

    data class Exception(val exception: Throwable) : ResultWrapper<Nothing>() {
        val throwable: Throwable get() = exception
    }
}
