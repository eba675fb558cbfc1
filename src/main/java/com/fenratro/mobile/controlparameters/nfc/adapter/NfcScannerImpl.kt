package com.fenratro.mobile.controlparameters.nfc.adapter

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Thin `NfcAdapter` reader-mode wrapper: owns the adapter calls and exposes
 * discovered tags on [tags].
 */
class NfcScannerImpl(
    private val context: Context,
) : NfcScanner {

    /**
     * getDefaultAdapter returns null on a device without NFC; every adapter call then becomes a
     * no-op through the safe call.
     */
    internal val adapterProvider: (Context) -> NfcAdapter? = NfcAdapter::getDefaultAdapter

    // Resolved lazily and cached.
    val adapter: NfcAdapter? by lazy { adapterProvider(context) }

    /**
     * The one activity reader mode is armed on, null while disarmed; only this exact instance can
     * disarm it.
     */
    internal var armedActivity: FragmentActivity? = null

    // Observer registered on the armed host's lifecycle, kept so disarm() can
    // remove exactly that registration.
    private var stopObserver: NfcStopObserver? = null

    /** Discovered tags; the oldest are dropped when the buffer is full. */
    @JvmField
    internal val tagEvents = MutableSharedFlow<NfcTagRead>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Replay is zero, so tags emitted before a collector subscribes are not delivered to it.
     */
    val tags: SharedFlow<NfcTagRead> = tagEvents.asSharedFlow()

    /**
     * Disarms reader mode for [activity]. No-op unless [activity] is the armed
     * one. Adapter exceptions are swallowed so they never reach the caller.
     * Also removes the [NfcStopObserver] from the host lifecycle and clears all
     * internal state ([stopObserver] and [armedActivity]).
     */
    fun disarm(activity: Activity) {
        // Reference identity, not equals: a new instance of the same activity class leaves the
        // state untouched.
        if (armedActivity !== activity) return
        runCatching { adapter?.disableReaderMode(activity) }
        // Remove the lifecycle observer so it doesn't accumulate on the host.
        stopObserver?.let { (activity as? LifecycleOwner)?.lifecycle?.removeObserver(it) }
        // Once cleared, a repeated disarm for the same activity stops at the identity check.
        stopObserver = null
        armedActivity = null
        Log.d(TAG, "reader mode disarmed")
    }

    internal val readerCallback = NfcTagDiscoveryListener(this)

    /** Disarms reader mode when [activity] stops; the observer is kept so disarm() can remove it. */
    internal fun observeStop(activity: FragmentActivity) {
        val observer = NfcStopObserver(this, activity)
        activity.lifecycle.addObserver(observer)
        stopObserver = observer
    }

    private companion object {
        const val TAG = "NfcScanner"
    }
}
