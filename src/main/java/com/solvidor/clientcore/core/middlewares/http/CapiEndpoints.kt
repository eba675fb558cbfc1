/*
 * Defines CAPI endpoint paths; Metrics builds a versioned metrics path, defaulting to v2.
 */
package com.solvidor.clientcore.core.middlewares.http

sealed class CapiEndpoints: HttpEndpoints {
    data class Metrics(val version: String = "v2"): CapiEndpoints() {
        override fun url(): String {
            return "/${version}/rtc/metrics"
        }
    }

}
