// Stand-in for the native half of the voice engine (the "solvidor-voice-sdk" library that
// PeerConnectionFactory.initialize names): the JNI function that the SDK's MediaUtils declares
// `external` for the SDP. The app's host, Robolectric, binds it here (robolectric.properties
// `shadows=`), as no native library is loaded.
package com.solvidor.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.solvidor.voice.utils.MediaUtils", isInAndroidSdk = false)
public class ShadowMediaUtils {

    /**
     * The engine adds its audio-processing lines to the SDP; the stand-in processes no audio, so the
     * SDP goes out as the engine wrote it.
     */
    @Implementation
    protected String nativeModifySDP(String sdp) {
        return sdp;
    }
}
