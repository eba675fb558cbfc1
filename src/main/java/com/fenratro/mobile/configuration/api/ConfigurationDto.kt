/*
 * Top-level configuration JSON body with a single required here object, kept from code shrinking
 * by Keep.
 */
package com.fenratro.mobile.configuration.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ConfigurationDto(val here: HereConfigurationDto)
