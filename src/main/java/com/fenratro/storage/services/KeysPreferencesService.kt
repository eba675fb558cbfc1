/*
 * Marker interface with no members, implemented by KeysPreferencesServiceImpl.
 */
package com.fenratro.storage.services

interface KeysPreferencesService {
}
