/*
 * Converts an OpenFeature context into a LaunchDarkly context of the default kind, keyed by the
 * targeting key. Each attribute is either mapped to a built-in context field or copied as a custom
 * attribute.
 */
package com.fenratro.library.featureflag.android

import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import dev.openfeature.kotlin.sdk.EvaluationContext
import dev.openfeature.kotlin.sdk.ImmutableContext
import dev.openfeature.kotlin.sdk.Value

// [EvaluationContext] to LDContext mapping
fun EvaluationContext.toLDContext(): LDContext =
    with(this as ImmutableContext) {
        // The "anonymous" attribute becomes false when its value is not a boolean.
        LDContext.builder(ContextKind.DEFAULT, targetingKey).let { ldContextBuilder ->
            attributes.attributes.forEach { (key, value) ->
                when (key) {
                    "name" -> ldContextBuilder.name(value.asString())
                    "anonymous" -> ldContextBuilder.anonymous(value.asBoolean() ?: false)
                    else -> {
                        // Only string, boolean and integer values are copied. For example,
                        // apiLevel's Value.Integer becomes LDValue.of(int), while any other value
                        // type throws IllegalArgumentException and aborts the whole conversion.
                        val ldValue =
                            when (value) {
                                is Value.String -> LDValue.of(value.value)
                                is Value.Boolean -> LDValue.of(value.value)
                                is Value.Integer -> LDValue.of(value.value)
                                else -> throw IllegalArgumentException("Unsupported context attribute value: $value")
                            }
                        ldContextBuilder.set(key, ldValue)
                    }
                }
            }
            ldContextBuilder.build()
        }
    }
