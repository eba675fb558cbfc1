/*
 * Gives scan feedback: playFeedback plays beep_short and vibrates, while both displayUserFeedback
 * overloads speak a message and show it in a snackbar. The player is released once the given
 * lifecycle is destroyed, so playFeedback belongs before that.
 */
package com.fenratro.mobile.feature.scanner

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.TextToSpeechWrapper
import com.fenratro.mobile.shared.extensions.getVibrator
import com.fenratro.mobile.shared.extensions.showSnackBar
import com.fenratro.mobile.shared.extensions.vibrate
import kotlinx.coroutines.launch

/**
 * Provides feedback after the scan is complete (i.e. barcode is scanned, scan error occurs, etc).
 * The feedback may be in the form of vibration and sound.
 */
class ScanFeedbackHelper(
    private val context: Context,
    lifecycle: Lifecycle
) {
    /**
     * MediaPlayer.create returns null if the player cannot be made, so each use goes through a
     * safe call.
     */
    private val mediaPlayer: MediaPlayer? = MediaPlayer.create(context, R.raw.beep_short)
    private val vibrator: Vibrator? = context.getVibrator()

    private val textToSpeech = TextToSpeechWrapper(context, lifecycle)

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                mediaPlayer?.release()
            }
        })
    }

    fun playFeedback() {
        mediaPlayer?.start()
        vibrator?.vibrate()
    }

    fun displayUserFeedback(@StringRes strRes: Int, fragment: Fragment) {
        val message = context.getString(strRes)

        // viewLifecycleOwner fails when the fragment has no view; speech is launched in that
        // scope, so the snackbar below does not wait for it.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            textToSpeech.speak(message)
        }
        fragment.showSnackBar(message)
    }

    /**
     * Same path as the resource overload, for text that is already resolved.
     */
    fun displayUserFeedback(fragment: Fragment, message: String) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            textToSpeech.speak(message)
        }
        fragment.showSnackBar(message)
    }

}
