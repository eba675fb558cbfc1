/*
 * Holds the call screen's state and audio routing. Init builds the main-looper handler and
 * messenger for service replies, the two headset receivers and the service connection, all
 * pointing back to this view model. Those objects feed Events into events for the screen to
 * consume. The audio methods read attached devices from AudioManager and switch among Bluetooth
 * SCO, wired headset, speaker and normal mode. The class creates the receivers and connection but
 * does not register or bind them itself.
 */
package com.fenratro.mobile.voip

import android.app.Application
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Messenger

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import timber.log.Timber

class VoIPViewModel constructor(
    @JvmField val application: Application,
    // Null when the call screen is brought back for a running call; the service's Refresh fills it.
    var voipParams: VOIPParams?,
) : AndroidViewModel(application) {
    /**
     * Not read or written anywhere inside this class.
     */
    var bound = false
    /**
     * Set by ViewModelServiceConnection on connect; null before binding, after an unexpected
     * disconnect and after clearMessenger.
     */
    var serviceMessenger: Messenger? = null
    /**
     * Starts as the phone earpiece, and no method in this class changes it.
     */
    var currentDevice: EVOIPDevice = EVOIPDevice.VOIP_PHONE

    sealed class Event {
        /**
         * CallStarted and CallEnded carry no data, so one shared instance of each is posted every
         * time; as plain classes they compare by identity.
         */
        class CallStarted : Event() {
            companion object {
                val instance = CallStarted()
            }
        }

        class CallEnded : Event() {
            companion object {
                val instance = CallEnded()
            }
        }

        data class ShowPopup(val reason: EVOIPPopupEvent) : Event()
        data class CallInProgress(val voipParams: VOIPParams, val stopWatchStartTime: Long) :
            Event()

        data class Refresh(val voipParams: VOIPParams) : Event()
        data class SelectVoIPDevice(val device: EVOIPDevice) : Event()
    }

    /**
     * Receivers and the handler post here with postValue; LiveData delivers only the latest value,
     * so several posts before the main thread dispatches collapse into the last one.
     */
    val events: MutableLiveData<Consumable<Event>> = MutableLiveData()

    val serviceConnection: ViewModelServiceConnection

    val incomingMessenger: Messenger
    private val audioManager: AudioManager
    val wiredHeadsetReceiver: HeadsetPlugReceiver
    val bluetoothHeadsetReceiver: BluetoothStateReceiver

    init {
        // The main looper makes service replies run on the UI thread, in message order.
        val handler: Handler = IncomingHandler(this, Looper.getMainLooper())
        incomingMessenger = Messenger(handler)

        Timber.d("TestVOIP: initAudioManager")
        // The AudioManager is fetched once and reused by every routing and device query below.
        audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager


        // BroadcastReceivers are used to monitor changes in the connection state of
        // Bluetooth headsets and wired headsets.
        Timber.d("TestVOIP: initVoipBroadcastListeners")
        wiredHeadsetReceiver = HeadsetPlugReceiver(this)
        bluetoothHeadsetReceiver = BluetoothStateReceiver(this)

        serviceConnection = ViewModelServiceConnection(this)
    }

    /**
     * Drops the service's messenger once the screen has unbound, so later sends do nothing.
     */
    fun clearMessenger() {
        serviceMessenger = null
    }

    /**
     * Scans input devices only and returns true at the first Bluetooth A2DP or SCO entry, or false
     * for an empty list.
     */
    fun isBluetoothDeviceConnected(): Boolean {
        val deviceList =
            audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)

        deviceList.forEach {
            if (it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Reports true for a wired headset or wired headphones among outputs, and otherwise falls back
     * to the Bluetooth check, so "headset" covers both wired and Bluetooth.
     */
    fun isHeadsetConnected(): Boolean {
        val deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        deviceInfos.forEach {
            if (it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                Timber.d("TestVOIP: isWiredHeadsetConnected true")
                return true
            }
        }
        Timber.d("TestVOIP: isWiredHeadsetConnected false")
        return isBluetoothDeviceConnected()
    }

    /**
     * With enable true, Bluetooth wins over wired when both are attached, and nothing changes if
     * neither is present. With enable false, each route flag that is on is cleared and the mode
     * returns to normal.
     */
    fun switchToHeadset(enable: Boolean) {
        Timber.d("TestVOIP: switchToHeadset: $enable")
        if (enable) {
            val isHeadsetConnected2 = isHeadsetConnected()
            Timber.d("TestVOIP: switchToHeadset: isHeadsetConnected2: $isHeadsetConnected2")
            if (isHeadsetConnected2) {
                if (isBluetoothDeviceConnected()) {
                    // The platform sets up the SCO link asynchronously, so audio may not move to
                    // Bluetooth at once.
                    audioManager.startBluetoothSco()
                    audioManager.isBluetoothScoOn = true
                } else {
                    audioManager.isWiredHeadsetOn = true
                }
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            } else {
                Timber.d("No headset connected")
            }
        } else {
            if (audioManager.isBluetoothScoOn) {
                Timber.d("TestVOIP: Disabling Bluetooth Headset")
                audioManager.isBluetoothScoOn = false
                audioManager.stopBluetoothSco()
            }
            if (audioManager.isWiredHeadsetOn) {
                Timber.d("TestVOIP: Disabling Wired Headset")
                audioManager.isWiredHeadsetOn = false
                // Speakerphone is cleared here as well, but only when a wired headset was on.
                audioManager.isSpeakerphoneOn = false
            }
            // Normal mode is set even when no headset route was active.
            audioManager.mode = AudioManager.MODE_NORMAL
        }
    }

    /**
     * Both branches keep MODE_IN_COMMUNICATION and only the speakerphone flag differs, so turning
     * the speaker off does not restore normal mode, unlike switchToHeadset(false).
     */
    fun enableSpeakerphone(enable: Boolean) {
        if (enable) {
            audioManager.isSpeakerphoneOn = true
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        } else {
            audioManager.isSpeakerphoneOn = false
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        }
    }
}
