/*
 * Turns data-layer failures and Store read errors into user-facing Error values, reporting many of
 * them to the crash reporting service along the way. Calls come in through the interface's default
 * methods, which cast the receiver to ErrorParserImpl and run its extension functions. Store
 * errors that wrap a DataLayerException come back into the companion's parse. parse branches on
 * the RemoteException subtype, picks a string resource through the implementation's
 * StringProvider, decides whether to log and record the failure, and in every branch logs the
 * exception through Timber before returning.
 */
package com.fenratro.mobile.shared.error

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlerrest.exception.ApiError
import com.halcyonmobile.errorhandlerrest.exception.ConnectionTimedOutError
import com.halcyonmobile.errorhandlerrest.exception.ErrorPayloadParsingException
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.NoConnectionError
import com.halcyonmobile.errorhandlerrest.exception.ParsingError
import com.halcyonmobile.errorhandlerrest.exception.RemoteException
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.core.utils.ThrowableUtils
import com.fenratro.mobile.R
import org.mobilenativefoundation.store.store5.StoreReadResponse
import timber.log.Timber

/**
 * Every member here, including the companion's parse, casts the receiver to ErrorParserImpl, so an
 * implementation of any other class throws ClassCastException when it is used.
 */
interface ErrorParser {

    /**
     * Store read error -> app Error, with [onRetry] as its retry action; the work is
     * ErrorParserImpl's StoreReadResponse.Error.fromStoreError, so the receiver must be one. That
     * one throws (NoWhenBranchMatched) instead of returning null, so the result is never null.
     */
    fun fromStoreError(response: StoreReadResponse.Error, onRetry: (() -> Unit)? = null): Error =
        with(this as ErrorParserImpl) { response.fromStoreError(onRetry)!! }

    /**
     * Throwable -> the generic app Error, logged; the work is ErrorParserImpl's
     * Throwable.toGenericError, so the receiver must be one.
     */
    fun toGenericError(throwable: Throwable): Error =
        with(this as ErrorParserImpl) { throwable.toGenericError() }

    /**
     * parse is declared as an extension on ErrorParser inside the companion, so callers must
     * import ErrorParser.Companion.parse, as ErrorParserImpl does.
     */
    companion object {

        /**
         * Maps a data-layer exception to an Error. Only API, no-connection and timeout errors
         * carry the caller's action, paired with the try-again label.
         */
        fun ErrorParser.parse(
            e: DataLayerException,
            action: (() -> Unit)? = null
        ): Error =
            with(this as ErrorParserImpl) {
                // Inside this block `this` is the StringProvider, which is why the fallbacks pass
                // `this` to Error.genericError.
                with(stringProvider) {
                    // Only RemoteException subtypes get specific messages; any other
                    // DataLayerException, and any unlisted RemoteException, falls back to the
                    // generic error.
                    when (e) {
                        is RemoteException -> {
                            // These are string resource ids used as action labels, not resolved
                            // text.
                            val contactUs = R.string.contact_us
                            val tryAgain = R.string.try_again
                            when (e) {
                                is ApiError -> {

                                    // The error body must be an ApiErrorResponse, or this cast
                                    // throws out of parse before any Error is built.
                                    val apiErrorResponse = e.errorBody as ApiErrorResponse
                                    val errorMessage = "Api error: ${apiErrorResponse.code}: ${apiErrorResponse.message}"
                                    // The message is logged for every API error, but the exception
                                    // is recorded only when isLoggable is true.
                                    crashReportService.apply {
                                        log(errorMessage)
                                        // The codes listed first are never recorded, the two
                                        // status-transition codes are recorded conditionally, and
                                        // every other code is recorded.
                                        val isLoggable = when (apiErrorResponse.code) {
                                            "000-004",
                                            "000-005",
                                            "000-012",
                                            "000-025",
                                            "001-003",
                                            "001-093",
                                            "001-107",
                                            "002-007",
                                            "004-024",
                                            "004-026",
                                            "004-027",
                                            "004-032",
                                            "004-034",
                                            "004-035",
                                            "004-044",
                                            "005-009",
                                            "005-026",
                                            "008-013",
                                            "020-009",
                                            "062-002",
                                            "062-004",
                                            "066-403" -> false
                                            // Filter out status transition errors that ARE same-status.
                                            // Log different-status transitions.
                                            "009-005", "009-007" -> {
                                                // A null message becomes empty, finds no match and
                                                // so is recorded.
                                                val msg = apiErrorResponse.message ?: ""
                                                // Example: "The status transition from OPEN to OPEN"
                                                // captures OPEN twice, so it is not recorded, while
                                                // "from OPEN to CLOSED" is recorded. The \b means a
                                                // capitalised word followed directly by a lowercase
                                                // letter defeats the match.
                                                val match = Regex("""^The status transition from ([A-Z_]+) to ([A-Z_]+)\b""")
                                                    .find(msg)
                                                if (match != null) {
                                                    val (from, to) = match.destructured
                                                    from != to  // Only log when from != to
                                                } else {
                                                    true  // If pattern doesn't match, log it
                                                }
                                            }
                                            else -> true
                                        }

                                        if (isLoggable) {
                                            ThrowableUtils.setErrorSourceFrame(errorMessage, e)
                                            // The wrapper takes errorMessage as its message so the
                                            // report shows the API code and text, and it keeps e
                                            // as its cause.
                                            val exception = Throwable(errorMessage, e)
                                            // Copying e's stack trace replaces the wrapper's own
                                            // trace, which would otherwise point into parse
                                            // instead of the failing call.
                                            exception.stackTrace = e.stackTrace
                                            recordException(exception)
                                        }
                                    }

                                    // The server's message is shown when present, with the shared
                                    // fallback string otherwise, and the API code is kept for
                                    // callers.
                                    Error(
                                        message = apiErrorResponse.message
                                            ?: getString(R.string.error_something_went_wrong),
                                        code = apiErrorResponse.code,
                                        actionRes = tryAgain,
                                        action = action
                                    )
                                }
                                is ErrorPayloadParsingException -> {
                                    val status = e.status
                                    val errorMessage = "Payload parsing error: ${status}: ${e.message}"
                                   // Unlike API errors, payload parsing failures are always
                                   // recorded, with no filtering by status.
                                   crashReportService.apply {
                                       ThrowableUtils.setErrorSourceFrame(errorMessage, e)
                                       log(errorMessage)
                                       recordException(e)
                                   }

                                    // HTTP 401, 403 and 404 get specific messages with no action,
                                    // even when the caller passed one; any other status, such as
                                    // 500, gets the generic error.
                                    when (status) {
                                        401 -> {
                                            Error(message = getString(R.string.error_generic_unauthorized))
                                        }
                                        403 -> {
                                            Error(message = getString(R.string.error_generic_forbidden))
                                        }
                                        404 -> {
                                            Error(message = getString(R.string.error_generic_not_found))
                                        }
                                        else -> {
                                            Error.genericError(this)
                                        }
                                    }
                                }
                                is NoConnectionError -> {
                                    // Connectivity failures are only logged as text and never
                                    // recorded as exceptions.
                                    crashReportService.log("No connection error")
                                    // Marked indefinite and retryable, because this condition can
                                    // clear without any change in the request.
                                    Error(
                                        message = getString(R.string.error_no_connection),
                                        actionRes = tryAgain,
                                        action = action,
                                        showIndefinite = true
                                    )
                                }
                                is ConnectionTimedOutError -> {
                                    crashReportService.log("Connection timeout error")
                                    Error(
                                        message = getString(R.string.error_timeout),
                                        actionRes = tryAgain,
                                        action = action,
                                        showIndefinite = true
                                    )
                                }
                                is ParsingError -> {
                                    // Recorded with its source frame set before logging, the same
                                    // order used for payload and server errors.
                                    val errorMessage = "Parsing error: ${e.message}"
                                    crashReportService.apply {
                                        ThrowableUtils.setErrorSourceFrame(errorMessage, e)
                                        log(errorMessage)
                                        recordException(e)
                                    }

                                    // Offers the contact-us label with no callback attached, and
                                    // the caller's action is dropped.
                                    Error(
                                        message = getString(R.string.error_parsing_short),
                                        actionRes = contactUs
                                    )
                                }
                                is InternalServerError -> {
                                    val contactUs = R.string.contact_us
                                    val errorMessage = "Server error: ${e.message}"
                                    crashReportService.apply {
                                        ThrowableUtils.setErrorSourceFrame(errorMessage, e)
                                        log(errorMessage)
                                        recordException(e)
                                    }

                                    // Like parsing errors, this Error has a contact-us label but
                                    // no action.
                                    Error(
                                        message = getString(R.string.error_internal_server_error_short),
                                        actionRes = contactUs
                                    )
                                }

                                else -> Error.genericError(this)
                            }
                        }
                        else -> Error.genericError(this)
                    }.also {
                        // The exception is logged after the Error is chosen, and the Error itself
                        // passes through unchanged.
                        Timber.e(e)
                    }
                }
            }
    }
}
