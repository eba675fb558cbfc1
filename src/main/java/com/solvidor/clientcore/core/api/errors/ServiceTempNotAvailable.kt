package com.solvidor.clientcore.core.api.errors

/**
 * The service answered 503; reported as a network error.
 */
internal class ServiceTempNotAvailable : InternalError(
    code = "internal:error:service_temp_not_available",
    message = "Service temporarily not available"
)
