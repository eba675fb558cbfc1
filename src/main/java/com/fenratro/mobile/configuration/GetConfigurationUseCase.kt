/*
 * Marker type for the configuration-loading use case; it declares no members.
 */
package com.fenratro.mobile.configuration

interface GetConfigurationUseCase
