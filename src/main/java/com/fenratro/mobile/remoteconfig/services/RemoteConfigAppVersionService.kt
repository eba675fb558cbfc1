/*
 * Marks a remote config dependency that FirebaseRemoteConfigService takes in its constructor; it
 * declares no members.
 */
package com.fenratro.mobile.remoteconfig.services

interface RemoteConfigAppVersionService
