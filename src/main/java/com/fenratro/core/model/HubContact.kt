package com.fenratro.core.model

// Represents a single contact within a hub.
data class HubContact(
    val id: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String
)
