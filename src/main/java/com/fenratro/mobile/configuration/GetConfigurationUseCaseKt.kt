/*
 * Converts the API configuration DTO into the domain Configuration by copying the access key id
 * and secret through the same nested here and v4 levels. The values pass through unchanged, with
 * no checks.
 */
@file:JvmName("GetConfigurationUseCaseKt")

package com.fenratro.mobile.configuration

import com.fenratro.mobile.configuration.api.ConfigurationDto
import com.fenratro.mobile.configuration.domain.Configuration
import com.fenratro.mobile.configuration.domain.HereConfiguration
import com.fenratro.mobile.configuration.domain.HereV4Configuration

fun ConfigurationDto.toConfiguration(): Configuration {
    return Configuration(
        here = HereConfiguration(
            v4 = HereV4Configuration(
                accessKeyId = this.here.v4.accessKeyId,
                accessKeySecret = this.here.v4.accessKeySecret
            )
        )
    )
}
