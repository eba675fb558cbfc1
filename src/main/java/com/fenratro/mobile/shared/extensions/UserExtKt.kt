/*
 * Maps a user to the analytics and crash-reporting InitialParams types, copying id, platform name
 * and role name; only the crash-reporting one also takes the platform id.
 */
@file:JvmName("UserExtKt")

package com.fenratro.mobile.shared.extensions

import com.fenratro.core.model.User
import com.fenratro.mobile.analytics.models.InitialParams

fun User.toInitialParams(): InitialParams {
    return InitialParams(
        userId = this.id,
        platformName = this.platform.name,
        userRoleName = this.role.name,
    )
}

fun User.toCrashInitialParams(): com.fenratro.mobile.crashreporting.models.InitialParams {
    return com.fenratro.mobile.crashreporting.models.InitialParams(
        userId = this.id,
        platformId = this.platform.id,
        platformName = this.platform.name,
        roleName = this.role.name
    )
}
