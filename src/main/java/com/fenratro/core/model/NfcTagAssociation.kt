/*
 * Links an NFC tag to a round, task, item and cpId, with createdAt.
 */
package com.fenratro.core.model

data class NfcTagAssociation(
    val nfcTagId: String,
    val roundId: String,
    val taskId: String,
    val itemId: String,
    val cpId: String,
    val createdAt: String
)
