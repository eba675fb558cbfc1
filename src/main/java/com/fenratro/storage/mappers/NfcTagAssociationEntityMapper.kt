/*
 * Declares an empty mapper class that has no members or behavior.
 */
package com.fenratro.storage.mappers

class NfcTagAssociationEntityMapper
