// Stand-in for the WebRTC engine repackaged under com.solvidor.webrtc (not served by any registry):
// a plain, device-free replacement with only the members the voice SDK calls. Calls are set up
// (offers and answers are produced, observers are called back) but no media is captured or moved.
package com.solvidor.webrtc;

/** A sender/receiver pair for one m-line. */
public class RtpTransceiver {
    private final RtpSender sender;
    private final RtpReceiver receiver;

    RtpTransceiver(RtpSender sender, RtpReceiver receiver) {
        this.sender = sender;
        this.receiver = receiver;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
