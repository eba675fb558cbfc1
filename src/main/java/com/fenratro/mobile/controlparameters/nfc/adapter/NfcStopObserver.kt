package com.fenratro.mobile.controlparameters.nfc.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Disarms reader mode on [scanner] when the host [activity] reaches STOP.
 * Removed from the host lifecycle by [NfcScannerImpl.disarm].
 */
internal class NfcStopObserver(
    private val scanner: NfcScannerImpl,
    private val activity: FragmentActivity,
) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        // Disarm ignores this call if a different activity was armed since, so a stale observer
        // cannot switch that one off.
        scanner.disarm(activity)
    }
}
