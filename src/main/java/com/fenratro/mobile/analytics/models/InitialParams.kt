/*
 * Holds the user id, platform name and role name that analytics attaches to events, plus a fixed
 * installation source, with hand-written text, hash and equality.
 */
package com.fenratro.mobile.analytics.models

class InitialParams(
    val userId: String,
    val platformName: String,
    val userRoleName: String
) {
    /**
     * Same constant for every instance, so equals can skip it while hashCode includes it without
     * breaking the rule that equal objects have equal hashes.
     */
    val installationSource: String = "google_play"

    override fun toString(): String {
        return "InitialParams(userId=$userId, platformName=$platformName, userRoleName=$userRoleName, " +
            "installationSource=$installationSource)"
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + platformName.hashCode()
        result = 31 * result + userRoleName.hashCode()
        result = 31 * result + installationSource.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialParams) return false

        if (userId != other.userId) return false
        if (platformName != other.platformName) return false
        if (userRoleName != other.userRoleName) return false

        return true
    }
}
