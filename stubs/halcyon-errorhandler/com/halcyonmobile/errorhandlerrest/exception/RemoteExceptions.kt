// Stand-in for the halcyon error-handler REST library (not served by any registry); written from the app's callers.
package com.halcyonmobile.errorhandlerrest.exception

import com.halcyonmobile.errorhandlercore.DataLayerException

/** A failure while talking to the backend. */
open class RemoteException(message: String?, cause: Throwable?) : DataLayerException(message, cause)

/** The backend answered with an error whose body was parsed into [errorBody] (the @ParsedError type). */
class ApiError(val errorBody: Any?, val status: Int, cause: Throwable?) :
    RemoteException("HTTP $status: $errorBody", cause)

/** The backend answered with an error status [status] whose body could not be parsed. */
class ErrorPayloadParsingException(val status: Int, cause: Throwable?) :
    RemoteException("HTTP $status: unreadable error body (${cause?.message})", cause)

/** Any other failure of the exchange (an error status without a parsed type, a refused connection...). */
open class ServerCommunicationException(cause: Throwable?) : RemoteException(cause?.message, cause)

/** The backend answered with a 5xx status. */
class InternalServerError(cause: Throwable?) : ServerCommunicationException(cause)

/** The backend could not be reached. */
open class ConnectivityError(message: String?, cause: Throwable?) : RemoteException(message, cause)

/** No network route to the backend (host unknown). */
class NoConnectionError(cause: Throwable?) : ConnectivityError(cause?.message, cause)

/** The backend did not answer in time. */
class ConnectionTimedOutError(cause: Throwable?) : ConnectivityError(cause?.message, cause)

/** A successful answer whose body could not be read into the expected type. */
class ParsingError(cause: Throwable?) : RemoteException(cause?.message, cause)
