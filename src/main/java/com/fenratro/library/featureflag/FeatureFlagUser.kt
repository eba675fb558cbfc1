package com.fenratro.library.featureflag

/**
 * What the system knows about a given user.
 * @property platformId uniquely identifies the platform account where the user belongs (or misbehaves).
 * @property platformName the platform account name where the user belongs (or misbehaves).
 * @property platformSnake is the platform slug, used in urls, or anywhere else where something
 * else than a name has to be used to represent the name of a plarform.
 * @property userId uniquely identifies the user within the platform.
 */
data class FeatureFlagUser(
    val platformId: String,
    val platformName: String,
    val platformSnake: String,
    val userId: String
)
