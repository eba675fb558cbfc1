/*
 * Wraps a TextToSpeech engine so speech can be awaited from a coroutine and the engine shuts down
 * with a lifecycle. The wrapper observes the given lifecycle from construction. speak installs a
 * one-shot progress listener, starts the utterance and suspends until it finishes, fails or is
 * rejected, then resumes with SUCCESS or ERROR.
 */
package com.fenratro.mobile.shared

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class TextToSpeechWrapper(context: Context, lifecycle: Lifecycle) : DefaultLifecycleObserver {

    @JvmField val textToSpeech = TextToSpeech(context.applicationContext, TextToSpeechInitListener(this))

    init {
        lifecycle.addObserver(this)
    }

    suspend fun speak(text: String) = suspendCancellableCoroutine { continuation ->
        val id = text.hashCode().toString()
        textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(id: String?) {
                // do nothing
            }

            override fun onDone(id: String?) {
                textToSpeech.setOnUtteranceProgressListener(null)
                continuation.resume(TextToSpeech.SUCCESS)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(id: String?) {
                textToSpeech.setOnUtteranceProgressListener(null)
                continuation.resume(TextToSpeech.ERROR)
            }
        })
        // QUEUE_FLUSH drops whatever the engine was still speaking or had queued before starting
        // this text.
        val result = textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, id)
        when (result) {
            TextToSpeech.ERROR -> {
                textToSpeech.setOnUtteranceProgressListener(null)
                continuation.resume(TextToSpeech.ERROR)
            }
            else -> {
                // The listener is attached before speak so an early callback is not missed.
            }
        }
        // On cancellation the listener is detached so a later callback cannot resume a cancelled
        // continuation.
        continuation.invokeOnCancellation {
            textToSpeech.setOnUtteranceProgressListener(null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        textToSpeech.shutdown()
    }
}
