/*
 * Property delegates that keep one string or one string set under a fixed key in the
 * sharedPreferences of an EncryptedSharedPreferencesOwner. Reads go straight to the preferences.
 * When the key is absent or the stored value is null, a read returns an empty string or an empty
 * set. Writes lock on the owner and queue the change with apply, so a write returns before the
 * value reaches disk.
 */
package com.fenratro.storage.fields

import com.fenratro.storage.EncryptedSharedPreferencesOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

sealed class EncryptedField<T> : ReadWriteProperty<EncryptedSharedPreferencesOwner, T> {

    class String(private val key: kotlin.String) : EncryptedField<kotlin.String>() {

        private val defaultValue: kotlin.String = ""

        override fun getValue(thisRef: EncryptedSharedPreferencesOwner, property: KProperty<*>): kotlin.String =
            thisRef.sharedPreferences.getString(key, defaultValue) ?: defaultValue

        override fun setValue(thisRef: EncryptedSharedPreferencesOwner, property: KProperty<*>, value: kotlin.String) {
            // Locking on the owner serializes this write with any other code that synchronizes on
            // the same owner. Reads take no lock.
            synchronized(thisRef) {
                thisRef.sharedPreferences.edit().putString(key, value).apply()
            }
        }
    }

    class StringSet(private val key: kotlin.String) : EncryptedField<Set<kotlin.String>>() {

        private val defaultValue: Set<kotlin.String> = emptySet()

        override fun getValue(
            thisRef: EncryptedSharedPreferencesOwner,
            property: KProperty<*>
        ): Set<kotlin.String> =
            thisRef.sharedPreferences.getStringSet(key, defaultValue) ?: defaultValue

        override fun setValue(
            thisRef: EncryptedSharedPreferencesOwner,
            property: KProperty<*>,
            value: Set<kotlin.String>
        ) {
            synchronized(thisRef) {
                // The given set is handed to putStringSet as it is, and apply makes the new value
                // visible to the next read at once.
                thisRef.sharedPreferences.edit().putStringSet(key, value).apply()
            }
        }
    }
}
