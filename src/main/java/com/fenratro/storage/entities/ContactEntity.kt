package com.fenratro.storage.entities

import com.fenratro.core.model.BuildingInfo

/**
 * Every field is nullable, so a contact may carry no data at all.
 */
data class ContactEntity (
    val name: String?,
    val person: String?,
    val buildingInfo: BuildingInfo?,
    val phone: String?,
    val extraPhones: List<String>?
)
