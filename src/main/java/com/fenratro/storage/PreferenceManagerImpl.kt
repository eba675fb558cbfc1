/*
 * Persists app settings and session data as delegated properties over two SharedPreferences
 * stores: the injected sharedPreferences, reached through EncryptedField delegates and watched by
 * the two flows, and the private "fenratro_preferences" file, reached through the nested Field
 * delegates. Cookies and user credentials are kept as sets of Moshi JSON strings and converted to
 * typed lists on every get and set, so each access reads or rewrites the whole collection.
 * preferenceFlow turns one key into a Flow that emits the current value and then each change. A
 * lock on this instance is shared by listener registration and string-set writes.
 */
package com.fenratro.storage

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.fenratro.core.api.cookie.FenratroCookie
import com.fenratro.core.model.UserCredentials
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.FenratroApp
import com.fenratro.storage.fields.EncryptedField
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * environment is used only as the fallback for baseUrl while "currentEnvironment" has never been
 * written; app is used only to open the plain preferences file.
 */
class PreferenceManagerImpl(
    app: FenratroApp,
    environment: String,
    private val moshi: Moshi,
    override val sharedPreferences: SharedPreferences,
) : PreferenceManager, EncryptedSharedPreferencesOwner {

    /**
     * Opened once at construction; every nested Field delegate reads and writes here, under either
     * an explicit key or the Kotlin property name.
     */
    val appPreferences: SharedPreferences = app.applicationContext.getSharedPreferences(
        "fenratro_preferences",
        MODE_PRIVATE,
    )

    private var _cookies: Set<String> by EncryptedField.StringSet("cookies")

    /**
     * Each get decodes every stored string and drops those the adapter returns null for; each set
     * re-encodes the full list and replaces the stored set. Because the list passes through a Set,
     * two cookies with identical JSON are stored once, and the order read back follows the stored
     * set's iteration, not the order written.
     */
    override var cookies: List<FenratroCookie> by object : ReadWriteProperty<PreferenceManagerImpl, List<FenratroCookie>> {
        // Built on first use and reused by both getValue and setValue of this delegate only.
        private var adapter: JsonAdapter<FenratroCookie>? = null

        override fun getValue(thisRef: PreferenceManagerImpl, property: KProperty<*>): List<FenratroCookie> {
            return _cookies.mapNotNull {
                (adapter ?: moshi.adapter(FenratroCookie::class.java).also { adapter = it }).fromJson(it)
            }
        }

        override fun setValue(thisRef: PreferenceManagerImpl, property: KProperty<*>, value: List<FenratroCookie>) {
            _cookies = value.map {
                (adapter ?: moshi.adapter(FenratroCookie::class.java).also { adapter = it }).toJson(it)
            }.toSet()
        }
    }

    private var userCredentialSet: Set<String> by EncryptedField.StringSet("userCredentials")

    /**
     * Same scheme as cookies: whole-list decode on get, whole-list encode into a set on set, so
     * equal credentials collapse into one entry.
     */
    override var userCredentials: List<UserCredentials> by object : ReadWriteProperty<PreferenceManagerImpl, List<UserCredentials>> {
        private var adapter: JsonAdapter<UserCredentials>? = null

        override fun getValue(thisRef: PreferenceManagerImpl, property: KProperty<*>): List<UserCredentials> {
            return userCredentialSet.mapNotNull {
                (adapter ?: moshi.adapter(UserCredentials::class.java).also { adapter = it }).fromJson(it)
            }
        }

        override fun setValue(thisRef: PreferenceManagerImpl, property: KProperty<*>, value: List<UserCredentials>) {
            userCredentialSet = value.map {
                (adapter ?: moshi.adapter(UserCredentials::class.java).also { adapter = it }).toJson(it)
            }.toSet()
        }
    }

    /**
     * Reads the injected sharedPreferences under "userCredentials", the same key userCredentialSet
     * uses, not the plain "fenratro_preferences" file.
     */
    override val userCredentialsFlow: Flow<List<UserCredentials>> = moshi.adapter(UserCredentials::class.java).let { adapter ->
        preferenceFlow(sharedPreferences, "userCredentials") { prefs, key ->
            prefs.getStringSet(key, emptySet())?.mapNotNull { adapter.fromJson(it) } ?: emptyList()
        }
    }

    override var currentUserId: String by EncryptedField.String("currentUserId")

    /**
     * Emits null while the key is absent; rewriting the same id produces no new emission because
     * preferenceFlow applies distinctUntilChanged.
     */
    override val currentUserIdFlow: Flow<String?> = preferenceFlow(sharedPreferences, "currentUserId") { prefs, key ->
        prefs.getString(key, null)
    }

    /**
     * Returns the constructor's environment until a value is written under "currentEnvironment".
     */
    private var _baseUrl: String by Field.String("currentEnvironment", environment)

    /**
     * Pass-through to _baseUrl; every get reads the preferences file, so a write is seen by the
     * next get.
     */
    override var baseUrl: String
        get() = _baseUrl
        set(value) {
            _baseUrl = value
        }

    /**
     * Int fields read 0 when their key has never been written.
     */
    override var remoteConfigLastVersionCode: Int by Field.Int("lastVersionCode")
    /**
     * Its type is Int, inferred from Field.Int; its key differs from remoteConfigLastVersionCode,
     * so the two counters never overwrite each other.
     */
    override var updateLastVersionCode by Field.Int("update:lastVersionCode")

    override var languageCode: String by Field.String("languageCode", "en")

    /**
     * Stored under "shouldFollowUserLanguage"; reads true until something writes that key (the
     * language screen writes false when the user picks a language).
     */
    override var shouldFollowUserLanguage: Boolean by Field.Boolean()

    /**
     * deviceId backs sessionDeviceIdentifier and uniqueDeviceId backs deviceIdentifier; both read
     * null until written.
     */
    override var sessionDeviceIdentifier by Field.OptionalString("deviceId")

    override var deviceIdentifier by Field.OptionalString("uniqueDeviceId")

    /**
     * Reads null until written; assigning null removes the key.
     */
    override var pushToken by Field.OptionalString("deviceToken")

    /**
     * No key argument, so it is stored under "lastNotifiedParcels"; renaming the property would
     * leave existing data under the old name.
     */
    override var lastNotifiedParcels by Field.StringSet()

    override var lastVersionsSync by Field.OptionalString("lastVersionsSync")

    override var lastSyncedVersions by Field.OptionalString("lastSyncedVersions")

    /**
     * Kept as raw strings; this class does no parsing or validation of them.
     */
    override var recommendedUpdateLastShown by Field.OptionalString("recommendedUpdateLastShown")
    override var mandatoryUpdateLastShown by Field.OptionalString("mandatoryUpdateLastShown")

    /**
     * Key is "deviceInfoLastUpdate", taken from the property name; reads null until set.
     */
    override var deviceInfoLastUpdate by Field.OptionalLong()

    /**
     * The three sfs values are independent optional strings; writing one leaves the others
     * untouched.
     */
    override var sfsFlowName by  Field.OptionalString("sfsFlowName")

    override var sfsHubName by  Field.OptionalString("sfsHubName")

    override var sfsPrinterIp by  Field.OptionalString("sfsPrinterIp")

    /**
     * If no entry has this email, the same list is written back unchanged.
     */
    override fun updateUserCredentialsEmail(email: String, pin: String) {
        // Rewrites the whole list. Every entry with this email gets the PIN ("" removes it). If
        // that makes two entries equal, they merge into one when stored.
        userCredentials = userCredentials.map { cred ->
            if (cred.email == email) cred.copy(pin = pin) else cred
        }
    }

    /**
     * Emits the value read for [key] right away and again each time that key changes.
     */
    private fun <T> preferenceFlow(
        preferences: SharedPreferences,
        key: String,
        read: (SharedPreferences, String) -> T,
    ): Flow<T> = callbackFlow {
        // Reads through the preferences instance passed to the callback and ignores changes to any
        // other key.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, changedKey ->
            if (changedKey == key) {
                trySend(read(changed, key))
            }
        }
        // Sends the current value first, so a collector gets a value without waiting for a change.
        trySend(read(preferences, key))
        // Takes the lock on this instance, the same monitor Field.StringSet writes hold.
        synchronized(this@PreferenceManagerImpl) {
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }
        // Runs when the collector cancels or the flow closes; removing the listener stops further
        // callbacks.
        awaitClose {
            synchronized(this@PreferenceManagerImpl) {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }.distinctUntilChanged()

    /**
     * Delegates backed by appPreferences. Writes use the core-ktx edit, which applies
     * asynchronously by default, so a new value is visible in memory at once but reaches disk
     * later.
     */
    private sealed class Field<T>: ReadWriteProperty<PreferenceManagerImpl, T> {
        class String(
            private val key: kotlin.String,
            private val defaultValue: kotlin.String,
        ): Field<kotlin.String>() {
            override fun getValue(impl: PreferenceManagerImpl, property: KProperty<*>): kotlin.String {
                // The Elvis fallback serves the non-null return type; a stored value wins even
                // when it is an empty string.
                return impl.appPreferences.getString(key, defaultValue) ?: defaultValue
            }

            override fun setValue(impl: PreferenceManagerImpl, property: KProperty<*>, value: kotlin.String) {
                impl.appPreferences.edit { putString(key, value) }
            }
        }

        class OptionalString(
            private val key: kotlin.String
        ): Field<kotlin.String?>() {
            override fun getValue(impl: PreferenceManagerImpl, property: KProperty<*>): kotlin.String? {
                return impl.appPreferences.getString(key, null)
            }

            override fun setValue(impl: PreferenceManagerImpl, property: KProperty<*>, value: kotlin.String?) {
                // Assigning null removes the key, so the next get returns null again.
                impl.appPreferences.edit { putString(key, value) }
            }
        }

        // Stored under the property's name; absent means null.
        class OptionalLong: Field<kotlin.Long?>() {
            override fun getValue(impl: PreferenceManagerImpl, property: KProperty<*>): kotlin.Long? {
                // contains is checked because getLong needs a default: a stored 0 reads as 0,
                // while an absent key reads as null.
                return if (impl.appPreferences.contains(property.name)) impl.appPreferences.getLong(property.name, 0) else null
            }

            override fun setValue(impl: PreferenceManagerImpl, property: KProperty<*>, value: kotlin.Long?) {
                impl.appPreferences.edit {
                    // null removes the entry instead of storing a placeholder number.
                    if (value == null) remove(property.name) else putLong(property.name, value)
                }
            }
        }

        class Int(private val key: kotlin.String): Field<kotlin.Int>() {
            override fun getValue(impl: PreferenceManagerImpl, property: KProperty<*>): kotlin.Int {
                return impl.appPreferences.getInt(key, 0)
            }

            override fun setValue(impl: PreferenceManagerImpl, property: KProperty<*>, value: kotlin.Int) {
                impl.appPreferences.edit { putInt(key, value) }
            }
        }

        // Stored under the property's name, defaulting to true.
        class Boolean: Field<kotlin.Boolean>() {
            override fun getValue(impl: PreferenceManagerImpl, property: KProperty<*>): kotlin.Boolean {
                return impl.appPreferences.getBoolean(property.name, true)
            }

            override fun setValue(impl: PreferenceManagerImpl, property: KProperty<*>, value: kotlin.Boolean) {
                impl.appPreferences.edit { putBoolean(property.name, value) }
            }
        }

        // Stored under the property's name; writes are serialized on the owner.
        class StringSet: Field<Set<kotlin.String>>() {
            /**
             * One shared empty instance, returned whenever the key is absent.
             */
            private val defaultValue = emptySet<kotlin.String>()

            override fun getValue(impl: PreferenceManagerImpl, property: KProperty<*>): Set<kotlin.String> {
                // Android documents that the set returned by getStringSet must not be modified;
                // callers receive it only as a read-only Set.
                return impl.appPreferences.getStringSet(property.name, defaultValue) ?: defaultValue
            }

            override fun setValue(impl: PreferenceManagerImpl, property: KProperty<*>, value: Set<kotlin.String>) {
                // Locks the owner, the same monitor preferenceFlow uses for listener registration;
                // reads take no lock.
                synchronized(impl) {
                    impl.appPreferences.edit { putStringSet(property.name, value) }
                }
            }
        }
    }
}
