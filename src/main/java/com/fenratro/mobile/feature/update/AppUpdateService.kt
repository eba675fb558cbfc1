/*
 * Declares AppUpdateService as an empty interface that the update use cases take.
 */
package com.fenratro.mobile.feature.update

interface AppUpdateService
