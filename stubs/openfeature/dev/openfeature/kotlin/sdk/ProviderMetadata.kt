// Stand-in for the OpenFeature Kotlin SDK (dev.openfeature:kotlin-sdk), which no registry serves:
// only the members the app calls, written from its callers.
package dev.openfeature.kotlin.sdk

/** Describes a [FeatureProvider]. */
interface ProviderMetadata {
    val name: String?
}
