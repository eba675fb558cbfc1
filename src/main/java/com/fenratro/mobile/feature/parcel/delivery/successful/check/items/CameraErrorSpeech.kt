package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.mobile.shared.TextToSpeechWrapper

/**
 * Speaks a text through the text-to-speech wrapper.
 * @param textToSpeech The text-to-speech wrapper.
 * @param text Spoken label.
 */
class CameraErrorSpeech(
    private val textToSpeech: TextToSpeechWrapper,
    private val text: String
) {

    /**
     * Suspends for as long as speak does; callers launch it in a coroutine.
     */
    suspend fun run() {
        textToSpeech.speak(text)
    }
}
