// Stand-in for the WebRTC engine repackaged under com.solvidor.webrtc (not served by any registry):
// a plain, device-free replacement with only the members the voice SDK calls. Calls are set up
// (offers and answers are produced, observers are called back) but no media is captured or moved.
package com.solvidor.webrtc;

/** Receives the engine's log lines once injected through the initialization options. */
public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
