/*
 * Wraps a failed places call, with the message reading "Places status <code>: <cause message>".
 */
package com.fenratro.mobile.feature.sfs.tasks.create

data class SfsAddressAutocompleteFenratroException(
    override val cause: Exception,
    val statusCode: Int
) : Exception("Places status $statusCode: ${cause.message}", cause)
