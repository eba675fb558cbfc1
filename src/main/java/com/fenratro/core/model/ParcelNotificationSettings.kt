/*
 * Holds two boolean flags and compares them by value: two instances are equal only when both flags
 * match, and the hash mixes both flags so equal instances hash alike.
 */
package com.fenratro.core.model

class ParcelNotificationSettings(
    val email: Boolean,
    val sms: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParcelNotificationSettings) return false

        if (email != other.email) return false
        if (sms != other.sms) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + sms.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParcelNotificationSettings(email=$email, sms=$sms)"
    }


}
