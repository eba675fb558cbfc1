/*
 * Callback interface for audio updates on conversation legs; every method has an empty default
 * body, so implementers override only what they need.
 */
package com.solvidor.clientcore.core.api

interface AudioEventListener {

    /**
     * Only this callback allows a null legId.
     */
    fun onAudioDTMFUpdate(conversationId: String, legId: String?, digits: String) {
        // noop
    }

    fun onAudioEarmuffUpdate(conversationId: String, legId: String, earmuffStatus: Boolean) {
        // noop
    }

    fun onAudioMuteUpdate(conversationId: String, legId: String, isMuted: Boolean) {
        // noop
    }

    fun onAudioSay() {
        // noop
    }
}
