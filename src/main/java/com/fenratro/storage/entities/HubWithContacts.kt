/*
 * Groups one HubEntity with a list of contacts, which may be empty.
 */
package com.fenratro.storage.entities

data class HubWithContacts(
    val hubEntity: HubEntity,
    val hubContactEntities: List<HubContactEntity>
)
