/*
 * Classifies a push payload by plain substring checks, with no JSON parsing; null or marker-less
 * input is UNKNOWN.
 */
package com.solvidor.android_core

interface VGPushStaticAPI {
    fun getPushNotificationType(dataString: String?): PushType {
        if (dataString == null || !dataString.contains("nexmo")) {
            return PushType.UNKNOWN
        }

        return when {
            // An invite payload with "sdp" anywhere in it is INCOMING_CALL, otherwise
            // CONVERSATION_INVITE. Invites are checked before messages.
            dataString.contains("\"event_type\":\"member:invited\"") -> {
                if (dataString.contains("sdp")) PushType.INCOMING_CALL
                else PushType.CONVERSATION_INVITE
            }
            dataString.contains("\"event_type\":\"message\"") -> PushType.NEW_MESSAGE
            dataString.contains("\"event_type\":\"custom:\"") -> PushType.CUSTOM
            else -> PushType.UNKNOWN
        }
    }
}
