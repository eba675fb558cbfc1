/*
 * Builds the relative URL path for each REST resource the client calls. Each resource is a
 * subclass of this sealed class, and its url() joins a version segment with the resource's ids.
 * The version defaults to "v0.3" everywhere except Sessions, which defaults to "v0.2". A caller
 * can pass another version to any of them. Only the path is returned, with no host or query
 * string.
 */
package com.solvidor.clientcore.core.middlewares.http

/**
 * Because the class is sealed, a `when` over CSEndPoints must cover every nested subclass listed
 * here.
 */
sealed class CSEndPoints : HttpEndpoints {

    /**
     * Example: ConversationEvent("c1", "e9") builds "/v0.3/conversations/c1/events/e9".
     */
    data class ConversationEvent(val cid: String, val eventId: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations/$cid/events/$eventId"
        }
    }

    /**
     * Gives the same path as ConversationEvent without the trailing event id.
     */
    data class ConversationEvents(val cid: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations/$cid/events"
        }
    }

    data class Conversation(val cid: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations/$cid"
        }
    }

    data class Conversations(val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations"
        }
    }

    data class Devices(val deviceId: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/devices/$deviceId"
        }
    }

    /**
     * The path segment is "knocking", not "knockers". Knocker below adds a knockingId after it.
     */
    data class Knockers(val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/knocking"
        }
    }

    data class Knocker(val knockingId: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/knocking/$knockingId"
        }
    }

    data class Legs(val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/legs"
        }
    }

    data class Leg(val legId: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/legs/$legId"
        }
    }

    /**
     * RTCAnswer and RtcReconnect share the "rtc/{id}" prefix and differ only in the last segment,
     * "answer" versus "offer". RtcNew stops at "rtc" with no id.
     */
    data class RTCAnswer(val cid: String, val rtc_id: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations/$cid/rtc/$rtc_id/answer"
        }
    }

    data class RtcReconnect(
        val cid: String,
        val reconnectRtcId: String,
        val version: String = "v0.3"
    ) : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations/$cid/rtc/$reconnectRtcId/offer"
        }
    }

    data class RtcNew(val cid: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations/$cid/rtc"
        }
    }

    /**
     * This is the only endpoint that defaults to v0.2, so Sessions("s1") gives
     * "/v0.2/sessions/s1".
     */
    data class Sessions(val sessionId: String, val version: String = "v0.2") : CSEndPoints() {
        override fun url(): String {
            return "/$version/sessions/$sessionId"
        }
    }

    data class Users(val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/users"
        }

    }

    /**
     * Both an id and a name go into the same path segment, unchanged.
     */
    data class User(val userIdOrName: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/users/$userIdOrName"
        }
    }

    data class UserConversations(val uid: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/users/$uid/conversations"
        }
    }

    data class ConversationMember(val cid: String, val mid: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations/$cid/members/$mid"
        }
    }

    data class ConversationMembers(val cid: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations/$cid/members"
        }
    }

    /**
     * Uses the literal segment "me". ConversationMember(cid, "me") builds the identical path.
     */
    data class ConversationMemberMe(val cid: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations/$cid/members/me"
        }
    }

    /**
     * As a plain class rather than a data class, it compares by identity and has no generated copy
     * or toString.
     */
    class ConversationLegs(val cid: String, val version: String = "v0.3") : CSEndPoints() {
        override fun url(): String {
            return "/$version/conversations/$cid/legs"
        }
    }

}
