/*
 * Exposes the injected preferences through the sharedPreferences property that
 * EncryptedSharedPreferencesOwner requires. It also declares two string properties delegated to
 * EncryptedField.String, each under its own key name.
 */
package com.fenratro.storage.services

import android.content.SharedPreferences
import com.fenratro.storage.EncryptedSharedPreferencesOwner
import com.fenratro.storage.fields.EncryptedField

class KeysPreferencesServiceImpl(
    private val preferences: SharedPreferences,
) : KeysPreferencesService, EncryptedSharedPreferencesOwner {
    override val sharedPreferences: SharedPreferences
        get() = preferences

    var hereAccessKeyId by EncryptedField.String("hereAccessKeyId")
    var hereAccessKeySecret by EncryptedField.String("hereAccessKeySecret")
}
