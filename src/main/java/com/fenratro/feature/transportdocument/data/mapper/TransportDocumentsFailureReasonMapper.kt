/*
 * Sorts a loading failure into one of two reasons, so callers can tell a lost connection apart
 * from any other error.
 */
package com.fenratro.feature.transportdocument.data.mapper

import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentsFailureReason
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal object TransportDocumentsFailureReasonMapper {

    /**
     * Types are matched with is, so subclasses count too. For example, SocketTimeoutException
     * gives OFFLINE, while IllegalStateException gives ERROR.
     */
    fun mapFailureReason(exception: Throwable): TransportDocumentsFailureReason = when (exception) {
        is ConnectivityError,
        is ConnectException,
        is UnknownHostException,
        is SocketTimeoutException,
        -> TransportDocumentsFailureReason.OFFLINE

        else -> TransportDocumentsFailureReason.ERROR
    }
}
