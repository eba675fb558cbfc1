package com.fenratro.core.repository.nfc

/**
 * Declares no members; callers get nothing through this type alone.
 */
interface NfcTagAssociationLocalSource {
}
