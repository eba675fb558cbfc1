/*
 * Root configuration object; currently carries only the HERE settings.
 */
package com.fenratro.mobile.configuration.domain

data class Configuration(val here: HereConfiguration)
