/*
 * Turns Bluetooth adapter connection-state broadcasts into device-selection events on the view
 * model's event stream, so whoever observes VoIPViewModel.events can reroute call audio. Other
 * actions and intermediate states such as connecting or disconnecting are ignored.
 */
package com.fenratro.mobile.voip

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import timber.log.Timber

class BluetoothStateReceiver(val viewModel: VoIPViewModel) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val events = viewModel.events

        if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED == action) {
            // A missing extra yields -1, which matches no branch, so that broadcast is dropped
            // silently.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1)) {
                BluetoothAdapter.STATE_CONNECTED -> {
                    Timber.d("TestVOIP: Bluetooth headset connected")
                    // A Bluetooth connection selects VOIP_HEADSET, not VOIP_SPEAKER.
                    events.postValue(Consumable(VoIPViewModel.Event.SelectVoIPDevice(EVOIPDevice.VOIP_HEADSET)))
                }
                BluetoothAdapter.STATE_DISCONNECTED -> {
                    Timber.d("TestVOIP: Bluetooth headset disconnected")
                    // Disconnect falls straight back to the phone earpiece without checking for a
                    // wired headset, unlike the unplug path in HeadsetPlugReceiver.
                    events.postValue(Consumable(VoIPViewModel.Event.SelectVoIPDevice(EVOIPDevice.VOIP_PHONE)))
                }
            }
        }
    }
}
