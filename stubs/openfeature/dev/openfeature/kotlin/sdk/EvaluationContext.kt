// Stand-in for the OpenFeature Kotlin SDK (dev.openfeature:kotlin-sdk), which no registry serves:
// only the members the app calls, written from its callers.
package dev.openfeature.kotlin.sdk

/** The targeting context flags are evaluated against. */
interface EvaluationContext
