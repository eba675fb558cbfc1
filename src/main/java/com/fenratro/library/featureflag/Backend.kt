package com.fenratro.library.featureflag

/**
 * The backend the app talks to. Each one has its own LaunchDarkly mobile key (by ordinal) and its
 * lowercased name is sent as the "backend" attribute of the evaluation context.
 */
enum class Backend {
    PRODUCTION,
    SANDBOX,
    STAGING,
    DEVELOPMENT,
}
