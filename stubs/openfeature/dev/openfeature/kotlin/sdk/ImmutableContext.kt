// Stand-in for the OpenFeature Kotlin SDK (dev.openfeature:kotlin-sdk), which no registry serves:
// only the members the app calls, written from its callers.
package dev.openfeature.kotlin.sdk

/** An evaluation context that cannot change: a targeting key and its attributes. */
class ImmutableContext(
    val targetingKey: String,
    attributes: Map<String, Value>,
) : EvaluationContext {
    val attributes: ImmutableStructure = ImmutableStructure(attributes)

    override fun equals(other: Any?): Boolean =
        other is ImmutableContext && other.targetingKey == targetingKey && other.attributes == attributes

    override fun hashCode(): Int = 31 * targetingKey.hashCode() + attributes.hashCode()

    override fun toString(): String = "ImmutableContext(targetingKey=$targetingKey, attributes=${attributes.attributes})"
}

/** The attributes of an [ImmutableContext], as a read-only map. */
data class ImmutableStructure(val attributes: Map<String, Value>)
