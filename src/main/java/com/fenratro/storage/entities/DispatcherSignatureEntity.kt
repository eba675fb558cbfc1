/*
 * Plain value holder, not a Room table, that carries only a file name string.
 */
package com.fenratro.storage.entities

data class DispatcherSignatureEntity(
    @JvmField val fileName: String
)
