package com.fenratro.library.buildinfo

/**
 * The build types of the app: [type] is the build type name, [kind] the value sent for flag
 * targeting.
 */
enum class BuildType(val type: String, val kind: String) {
    DEBUG("debug", "debug"),
    RELEASE("release", "release"),
}
