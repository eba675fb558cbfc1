/*
 * Holds encoded signature bytes and the signer's name until they are stored.
 */
package com.fenratro.feature.recipientsurvey.presentation

class ConfirmedSignature(val signerName: String, val bytes: ByteArray)
