/*
 * Marker type for the configuration service; it declares no members.
 */
package com.fenratro.mobile.configuration.service

interface ConfigurationService
