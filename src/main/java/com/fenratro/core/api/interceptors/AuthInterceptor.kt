/*
 * Watches each response for HTTP 401; when one arrives it logs it and starts the logout use case
 * in a background coroutine, while the unchanged response still returns to the caller at once.
 */
package com.fenratro.core.api.interceptors

import com.fenratro.core.usecase.session.LogOutOnUnauthorizedUseCase
import com.fenratro.mobile.logging.services.LogService
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val logService: LogService,
    private val logOutOnUnauthorizedUseCase: LogOutOnUnauthorizedUseCase,
) : Interceptor, CoroutineScope {

    /**
     * The getter builds a fresh SupervisorJob on every access, so each launched logout runs under
     * its own job with no shared parent that could cancel it.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (!originalResponse.isSuccessful && originalResponse.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            logService.logDebug("AuthInterceptor", "User UNAUTHORIZED")
            launch { logOutOnUnauthorizedUseCase() }
        }

        return originalResponse
    }
}
