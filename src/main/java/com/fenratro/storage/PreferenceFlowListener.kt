package com.fenratro.storage

import android.content.SharedPreferences

import kotlinx.coroutines.channels.ProducerScope

// Sends the callback's result to the producer whenever the watched key changes.
class PreferenceFlowListener <T>(
    private val key: String,
    private val producer: ProducerScope<T>,
    private val callback: (SharedPreferences, String?) -> T
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key never equals this.key, so it is ignored.
        if (key == this.key) {
            // trySend never suspends the listener. The value is dropped if the channel is full or
            // closed.
            producer.trySend(callback(sharedPreferences, key))
        }
    }
}
