// Stand-in for the HERE SDK instantiation error (the SDK is not served): only what the app reads.
package com.here.sdk.core.errors

enum class InstantiationErrorCode { ILLEGAL_ARGUMENTS, FAILED_PARAMETERS_INITIALIZATION }

class InstantiationErrorException(@JvmField val error: InstantiationErrorCode) : Exception(error.name)
