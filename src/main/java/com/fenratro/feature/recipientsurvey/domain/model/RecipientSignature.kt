package com.fenratro.feature.recipientsurvey.domain.model

/**
 * Pairs a stored signature file name with the name the signer entered.
 */
data class RecipientSignature(val fileName: String, val signerName: String) {
    // The signer name is left out of the string form.
    override fun toString(): String = "RecipientSignature(fileName=$fileName)"
}
