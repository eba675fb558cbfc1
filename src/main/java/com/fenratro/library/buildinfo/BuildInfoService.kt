package com.fenratro.library.buildinfo

/**
 * Build facts: the build type and the store the app is distributed through.
 */
interface BuildInfoService {
    val buildType: BuildType
    val storeName: String
}
