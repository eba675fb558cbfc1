/*
 * Turns wired-headset plug broadcasts into device-selection events for the view model. Plugging in
 * always selects the headset. Unplugging selects the phone earpiece only when no Bluetooth audio
 * input is reported, so a connected Bluetooth headset keeps the route.
 */
package com.fenratro.mobile.voip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import timber.log.Timber

class HeadsetPlugReceiver(private val viewModel: VoIPViewModel) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val events = viewModel.events
        val action = intent.action
        if (Intent.ACTION_HEADSET_PLUG == action) {
            // A missing "state" extra gives -1, and any value other than 0 or 1 is ignored.
            when (intent.getIntExtra("state", -1)) {
                0 -> {
                    Timber.d("TestVOIP: Headset unplugged")
                    if (!viewModel.isBluetoothDeviceConnected()) {
                        events.postValue(Consumable(VoIPViewModel.Event.SelectVoIPDevice(EVOIPDevice.VOIP_PHONE)))
                    }
                }
                1 -> {
                    Timber.d("TestVOIP: Headset plugged")
                    events.postValue(Consumable(VoIPViewModel.Event.SelectVoIPDevice(EVOIPDevice.VOIP_HEADSET)))
                }
            }
        }
    }
}
