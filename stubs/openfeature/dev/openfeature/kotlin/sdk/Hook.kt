// Stand-in for the OpenFeature Kotlin SDK (dev.openfeature:kotlin-sdk), which no registry serves:
// only the members the app calls, written from its callers.
package dev.openfeature.kotlin.sdk

/** A hook attached to flag evaluations of type [T]; the app's hooks declare no callbacks. */
interface Hook<T>
