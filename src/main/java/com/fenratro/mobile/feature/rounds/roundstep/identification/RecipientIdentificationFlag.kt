/*
 * Defines a boolean feature flag whose instances all compare equal, share one fixed hash code and
 * print as the class name. The shared instance is exposed to Java as a static field.
 */
package com.fenratro.mobile.feature.rounds.roundstep.identification

import com.fenratro.library.featureflag.BooleanFlag

class RecipientIdentificationFlag(
    key: String
) : BooleanFlag(key) {

    /**
     * Equality ignores the key, so any two instances match, which agrees with the constant hash
     * code.
     */
    override fun equals(other: Any?): Boolean {
        return other is RecipientIdentificationFlag
    }

    override fun hashCode(): Int = -2036102993

    override fun toString(): String = "RecipientIdentificationFlag"

    companion object {
        @JvmField
        val instance = RecipientIdentificationFlag("mob-3559-recipient-identification")
    }
}
