package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.shared.TextToSpeechWrapper

/**
 * Speaks text-to-speech user feedback.
 */
internal suspend fun speakUserFeedback(
    textToSpeech: TextToSpeechWrapper,
    text: String
) = textToSpeech.speak(text)
