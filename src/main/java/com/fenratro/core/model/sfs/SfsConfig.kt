/*
 * Holds two required strings; data class equality compares both values.
 */
package com.fenratro.core.model.sfs

data class SfsConfig(
    val google: String,
    val googleRestricted: String
)
