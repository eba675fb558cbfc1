/*
 * Creates and wipes the app's encrypted preferences: both functions use the same file name, and
 * deletion removes the default-alias master key that creation builds.
 */
package com.fenratro.storage

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.fenratro.mobile.FenratroApp
import java.security.KeyStore

fun createEncryptedPreferences(app: FenratroApp): EncryptedSharedPreferences {
    val masterKey = MasterKey.Builder(app)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()
    return EncryptedSharedPreferences.create(
        app,
        "fenratro_encrypted_preferences",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    ) as EncryptedSharedPreferences
}

/** Removes the master key and the encrypted preferences file; failures are ignored. */
fun deleteEncryptedPreferences(app: FenratroApp) {
    runCatching {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The keystore must be loaded, here with no parameters, before deleteEntry can be called.
        keyStore.load(null)
        keyStore.deleteEntry("_androidx_security_master_key_")
    }
    // This is a separate block, so the file is still deleted when removing the key throws.
    runCatching {
        app.deleteSharedPreferences("fenratro_encrypted_preferences")
    }
}
