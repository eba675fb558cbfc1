/*
 * Handles the TextToSpeech init result by switching the wrapper's engine to the device's default
 * locale and logging through Timber when initialisation or the language switch fails.
 */
package com.fenratro.mobile.shared;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import timber.log.Timber;

public final class TextToSpeechInitListener implements TextToSpeech.OnInitListener {
    public final TextToSpeechWrapper ttsWrapper;

    public TextToSpeechInitListener(TextToSpeechWrapper ttsWrapper) {
        this.ttsWrapper = ttsWrapper;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        // 0 is TextToSpeech.SUCCESS; the wrapper's textToSpeech field is read here, so it must
        // already be set when the callback arrives.
        if (i == 0) {
            int language = this.ttsWrapper.textToSpeech.setLanguage(Locale.getDefault());
            // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; other results mean the
            // language was set, and nothing is logged.
            if (language == -2 || language == -1) {
                Timber.Forest.e("Language not supported by TTS");
                return;
            }
            return;
        }
        Timber.Forest.e("Can't initialize TTS");
    }
}
