// Stand-in for the OpenFeature Kotlin SDK (dev.openfeature:kotlin-sdk), which no registry serves:
// only the members the app calls, written from its callers.
package dev.openfeature.kotlin.sdk.exceptions

/** Why an evaluation fell back to its default. */
enum class ErrorCode {
    PROVIDER_NOT_READY,
    FLAG_NOT_FOUND,
    PARSE_ERROR,
    TARGETING_KEY_MISSING,
    TYPE_MISMATCH,
    GENERAL,
}
