/*
 * Retries a request up to three times when the chain throws IOException, waiting 500 ms between
 * attempts, and rethrows at once if the call was canceled.
 */
package com.fenratro.core.api.interceptors

import com.fenratro.mobile.logging.services.LogService
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

@Suppress("SwallowedException")
class NetworkRetryInterceptor(private val logService: LogService) : Interceptor {

    companion object {
        private const val TAG = "NetworkRetryInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var tryCount = 0
        var lastIoException: IOException? = null
        retry@ while (tryCount < 3) {
            try {
                return chain.proceed(chain.request())
            } catch (ioException: IOException) {
                lastIoException = ioException
                if (chain.call().isCanceled()) {
                    throw ioException
                }
                // The attempt counter goes up only for failures, so a success on any attempt
                // returns straight from the loop.
                tryCount++
                if (tryCount < 3) {
                    // small delay before retrying
                    try { Thread.sleep(500) } catch (interrupted: InterruptedException) {}
                } else {
                    ioException.printStackTrace()
                    var thr: Throwable? = ioException
                    // Walks the cause chain, so a DNS failure wrapped inside another IOException
                    // is still recognized.
                    while (thr != null) {
                        if (thr is UnknownHostException) {
                            logService.logWarning(TAG, "DNS resolution failed after 3 retries", ioException)
                            // tryCount is already 3 here, so continuing ends the loop and falls
                            // through to the throw below; DNS failures skip logException.
                            continue@retry
                        }
                        thr = thr.cause
                    }
                    logService.logException(ioException)
                }
            }
        }
        // Reached only after three failures, when lastIoException holds the last one.
        throw lastIoException ?: IOException("Unknown network error after 3 retries")
    }
}
