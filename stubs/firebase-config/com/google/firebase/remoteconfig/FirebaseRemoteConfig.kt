// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which the registry doesn't serve; only
// firebase-config-interop is): only the members the app calls, written from its callers. There is no config server
// here, so values come from the in-app defaults the app sets; a fetch finds nothing new to activate.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

/** The app's remote config: one instance per process. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, Any>()
    private val activated = mutableMapOf<String, Any>()

    /** Sets the values answered for keys that have no fetched value. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) {
            this.defaults.clear()
            this.defaults.putAll(defaults)
        }
        return Tasks.forResult(null)
    }

    /**
     * Fetches the config and activates it. With no config server there is nothing newer than what
     * is active, so the task succeeds with false ("nothing activated"), as after a fetch that
     * brought no changes.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The active value of [key], else its default, else 0; a value that isn't a number reads 0. */
    fun getLong(key: String): Long {
        val value = synchronized(this) { activated[key] ?: defaults[key] } ?: return DEFAULT_VALUE_FOR_LONG
        return when (value) {
            is Number -> value.toLong()
            else -> value.toString().trim().toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG
        }
    }

    companion object {
        const val DEFAULT_VALUE_FOR_LONG = 0L

        internal val instance = FirebaseRemoteConfig()
    }
}
