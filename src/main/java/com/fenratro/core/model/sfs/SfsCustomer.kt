package com.fenratro.core.model.sfs

import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskNotificationSettings

/**
 * Names, email, phone and coordinates are required; every field after address may be null.
 */
data class SfsCustomer(
    val customerId: String,
    val reference: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val email: String,
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val phone: String,
    val notificationSettings: SfsCreateTaskNotificationSettings?,
    val tags: List<Any?>?,
    val groups: List<Any?>?,
    val attributes: List<Any?>?,
    val priority: Int?,
    val notes: String?,
    val language: String?,
    val isVip: Boolean?,
    val company: String?,
    val department: String?,
    val isActive: Boolean?,
    val externalId: String?,
    val referralCode: String?
) {
    // Display form: the middle name is only shown when present
    override fun toString(): String {
        // isNullOrEmpty makes an empty middle name take the two-part form, avoiding a doubled
        // separator.
        if (!middleName.isNullOrEmpty()) {
            // Example: "A", "B", "C" gives "A • B • C".
            return "$firstName \u2022 $middleName \u2022 $lastName"
        }
        return "$firstName \u2022 $lastName"
    }
}
