package com.fenratro.storage

import android.content.SharedPreferences

/**
 * The type is the plain SharedPreferences interface, so callers use it like any other
 * preferences.
 */
interface EncryptedSharedPreferencesOwner {
    val sharedPreferences: SharedPreferences
}
