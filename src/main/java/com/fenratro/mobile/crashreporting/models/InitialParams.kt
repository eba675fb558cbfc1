/*
 * Carries the user and platform details passed to setUserParams.
 */
package com.fenratro.mobile.crashreporting.models

data class InitialParams(
    val userId: String,
    val platformId: String,
    val platformName: String,
    val roleName: String
)
