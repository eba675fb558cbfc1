/*
 * Sets the User-Agent header on every request passing through this OkHttp interceptor, replacing
 * any earlier value, then passes the request on down the chain.
 */
package com.solvidor.android_core

import android.os.Build

import com.solvidor.clientcore.core.SdkInfo

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

@InternalSolvidorAPI
class UserAgentInterceptor(sdkName: String) : Interceptor {
    /**
     * Built once per instance as "sdkName:version (Android/API level, manufacturer/model)", so API
     * level 33 appears as "Android/33".
     */
    private val userAgent = "$sdkName:${SdkInfo.version} " +
            "(Android/${Build.VERSION.SDK_INT}, ${Build.MANUFACTURER}/${Build.MODEL})"

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest =
            (chain as RealInterceptorChain).request()
                .newBuilder()
                .header("User-Agent", userAgent)
                .build()
        return chain.proceed(newRequest)
    }
}
