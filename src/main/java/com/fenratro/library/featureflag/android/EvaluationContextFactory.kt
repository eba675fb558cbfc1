/*
 * Builds the OpenFeature evaluation context that flag targeting runs on. The user's platformId
 * becomes the targeting key, and the user fields are merged with the build, app and device
 * attributes that buildAttributes collects. The backend is passed in on every call, so one factory
 * instance serves any backend.
 */
package com.fenratro.library.featureflag.android

import android.os.Build
import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.library.featureflag.Backend
import com.fenratro.library.featureflag.FeatureFlagUser
import com.fenratro.library.systeminfo.SystemInfoService
import com.fenratro.library.systeminfo.android.AndroidSystemInfoService
import com.fenratro.mobile.integration.buildconfig.BuildInfoServiceImpl
import dev.openfeature.kotlin.sdk.ImmutableContext
import dev.openfeature.kotlin.sdk.Value

class EvaluationContextFactory(
        private val buildInfoService: BuildInfoService,
        private val systemInfoService: SystemInfoService

) {
    /**
     * Build the feature flag evaluation context.
     * The context is used to determine targeting for feature flag evaluation.
     */
    fun createContext(
            backend: Backend,
            user: FeatureFlagUser): ImmutableContext {
        // The user fields are added after the common attributes. With Map plus, a right-hand key
        // would replace a left-hand one on a clash, but none clash here. The "name" entry is later
        // turned into the LaunchDarkly context name by toLDContext rather than kept as a custom
        // attribute.
        return ImmutableContext(
                targetingKey = user.platformId,
                attributes = buildAttributes(backend) + mapOf(
                        "name" to Value.String(user.platformName),
                        "snake" to Value.String(user.platformSnake),
                        "userId" to Value.String(user.userId),
                )
        )
    }


    /**
     * The backend name is lowercased before it is stored. The OS version and device model come
     * straight from android.os.Build, and the API level comes from the system info that is read
     * fresh on each call.
     */
    fun buildAttributes(backend: Backend): Map<String, Value> {
        val systemInfo = (systemInfoService as AndroidSystemInfoService).readSystemInfo()
            return mapOf(
                    "backend" to Value.String(backend.name.lowercase()),
                    "buildType" to Value.String((buildInfoService as BuildInfoServiceImpl).buildType.kind),
                    "appVersion" to Value.String("1.14.1"),
                    "versionCode" to Value.Integer(1014002),
                    "osVersion" to Value.String(Build.VERSION.RELEASE),
                    "apiLevel" to Value.Integer(systemInfo.apiLevel),
                    "deviceModel" to Value.String(Build.MODEL)
            )
    }
}
