/*
 * Holds a contact's person, phone and email, plus optional building info and optional lists of
 * extra emails and phones. equals, hashCode and toString cover all six fields.
 */
package com.fenratro.core.model.sfs.createtask

import java.io.Serializable

class SfsCreateTaskContact(
    val person: String,
    val phone: String,
    val email: String,
    val buildingInfo: SfsCreateTaskBuildingInfo?,
    val extraEmails: List<String>?,
    val extraPhones: List<String>?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SfsCreateTaskContact) return false

        if (person != other.person) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        // Nested building info is compared with its own equals. A contact whose buildingInfo is
        // null differs from one whose buildingInfo has every field null.
        if (buildingInfo != other.buildingInfo) return false
        // The extra lists are compared in order, and null differs from an empty list. So listOf()
        // in one contact and null in another make them unequal.
        if (extraEmails != other.extraEmails) return false
        if (extraPhones != other.extraPhones) return false

        return true
    }

    override fun hashCode(): Int {
        var result = person.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + (buildingInfo?.hashCode() ?: 0)
        result = 31 * result + (extraEmails?.hashCode() ?: 0)
        result = 31 * result + (extraPhones?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SfsCreateTaskContact(person=$person, phone=$phone, email=$email, " +
            "buildingInfo=$buildingInfo, extraEmails=$extraEmails, extraPhones=$extraPhones)"
    }


}
