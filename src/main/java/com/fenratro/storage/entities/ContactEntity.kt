/*
 * Plain value holder whose fields may all be null, including the BuildingInfo and the extra phone
 * list.
 */
package com.fenratro.storage.entities

import com.fenratro.core.model.BuildingInfo

data class ContactEntity (
    @JvmField val name: String?,
    @JvmField val person: String?,
    @JvmField val buildingInfo: BuildingInfo?,
    @JvmField val phone: String?,
    @JvmField val extraPhones: List<String>?
)
