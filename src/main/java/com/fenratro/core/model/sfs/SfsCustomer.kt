package com.fenratro.core.model.sfs

import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskNotificationSettings

/**
 * Contact, street and coordinates are required; the phone number and most fields after the address may be null.
 */
data class SfsCustomer(
    val id: String,
    val customerExternalId: String,
    val contact: String,
    val phoneNumber: String?,
    val street: String,
    val countryCode: String,
    val lat: Double,
    val lon: Double,
    val streetDetailed: String?,
    val longerAddress: String,
    val notificationSettings: SfsCreateTaskNotificationSettings?,
    val extraEmails: List<String>?,
    val extraPhones: List<String>?,
    val addressLines: List<String>?,
    val geocodeScore: Int?,
    val email: String?,
    val buildingFloor: String?,
    val buildingElevator: Boolean?,
    val digicode: String?,
    val digicode2: String?,
    val interphone: Boolean?,
    val interphoneCode: String?,
    val instructions: String?
) {
    // Display form: the phone number is only shown when present
    override fun toString(): String {
        // isNullOrEmpty makes an empty phone number take the two-part form, avoiding a doubled
        // separator.
        if (!phoneNumber.isNullOrEmpty()) {
            // Example: "A", "B", "C" gives "A • B • C".
            return "$contact \u2022 $phoneNumber \u2022 $street"
        }
        return "$contact \u2022 $street"
    }
}
