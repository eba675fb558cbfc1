package com.fenratro.mobile.voip

/**
 * The audio route of a call: the phone's earpiece, the loudspeaker or a wired or Bluetooth headset.
 */
enum class EVOIPDevice {
    VOIP_PHONE,
    VOIP_SPEAKER,
    VOIP_HEADSET
}
