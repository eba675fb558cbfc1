/*
 * Supplies fixed build metadata. The build type is found by the name "release" among the BuildType
 * entries and throws at construction if no entry matches; the store name is constant.
 */
package com.fenratro.mobile.integration.buildconfig

import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.library.buildinfo.BuildType

class BuildInfoServiceImpl : BuildInfoService {

    override val buildType: BuildType = BuildType.entries
        .find { it.type == "release" }
        ?: error(
            "Unknown build type 'release'. " +
                "Add it to BuildType next to the buildTypes block in app/build.gradle."
        )

    override val storeName: String = "google_play"
}
