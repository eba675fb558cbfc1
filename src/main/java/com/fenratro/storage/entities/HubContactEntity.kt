/*
 * Holds one contact's name and phone number, plus a hub id string.
 */
package com.fenratro.storage.entities

data class HubContactEntity(
    @JvmField val id: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val phoneNumber: String,
    @JvmField val hubId: String
)
