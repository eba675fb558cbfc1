/*
 * Holds one stored link from an NFC tag id to a round, task, item and cp, stamped with createdAt,
 * as an immutable value. Equality, hashing and the log string use the same six fields in the same
 * order. Two rows are therefore interchangeable in sets and map keys only when every field
 * matches, createdAt included.
 */
package com.fenratro.storage.entities

class NfcTagAssociationEntity(
    @JvmField val nfcTagId: String,
    @JvmField val roundId: String,
    @JvmField val taskId: String,
    @JvmField val itemId: String,
    @JvmField val cpId: String,
    @JvmField val createdAt: String,
) {
    /**
     * Compares field by field in declaration order and stops at the first mismatch. The !is check
     * also rejects null, and because the class is not open, no subclass instance can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NfcTagAssociationEntity) return false

        if (this.nfcTagId != other.nfcTagId) {
            return false
        }
        if (this.roundId != other.roundId) {
            return false
        }
        if (this.taskId != other.taskId) {
            return false
        }
        if (this.itemId != other.itemId) {
            return false
        }
        if (this.cpId != other.cpId) {
            return false
        }
        if (this.createdAt != other.createdAt) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = nfcTagId.hashCode()
        result = 31 * result + roundId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + cpId.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        return (
                "NfcTagAssociationEntity(nfcTagId=" + nfcTagId + ", roundId=" + roundId
                        + ", taskId=" + taskId + ", itemId=" + itemId + ", cpId=" + cpId
                        + ", createdAt=" + createdAt + ")"
                )
    }
}
