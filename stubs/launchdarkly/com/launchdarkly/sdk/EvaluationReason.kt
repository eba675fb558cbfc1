// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk), which no
// registry serves: only the members the app calls, written from its callers. No network: flags come from local
// configuration on the device.
package com.launchdarkly.sdk

/** Why a flag evaluated as it did; [errorKind] is set when [kind] is ERROR. */
class EvaluationReason private constructor(
    val kind: Kind,
    val errorKind: ErrorKind?,
    val exception: Exception?,
) {
    enum class Kind { FALLTHROUGH, ERROR }

    enum class ErrorKind {
        CLIENT_NOT_READY,
        FLAG_NOT_FOUND,
        MALFORMED_FLAG,
        USER_NOT_SPECIFIED,
        WRONG_TYPE,
        EXCEPTION,
    }

    override fun toString(): String = if (errorKind == null) kind.name else "$kind($errorKind)"

    companion object {
        @JvmStatic
        fun fallthrough(): EvaluationReason = EvaluationReason(Kind.FALLTHROUGH, null, null)

        @JvmStatic
        fun error(errorKind: ErrorKind): EvaluationReason = EvaluationReason(Kind.ERROR, errorKind, null)

        @JvmStatic
        fun exception(exception: Exception): EvaluationReason =
            EvaluationReason(Kind.ERROR, ErrorKind.EXCEPTION, exception)
    }
}
