/*
 * Holds three branding URLs, each nullable, and has no Room table annotation.
 */
package com.fenratro.storage.entities

data class BrandingAssetsEntity(
    val logoURL: String?,
    val headerURL: String?,
    val iconURL: String?
)
