/*
 * Lists the conversation event kinds with the string each uses in the JSON type field. The events
 * serializer matches incoming type values against these strings, and all custom kinds share one
 * prefix.
 */
package com.solvidor.clientcore.core.actions

sealed class CSConversationEventType {
    abstract val jsonType: String

    /**
     * This is the only kind whose wire string is built from a value supplied by the caller.
     */
    data class CUSTOM(
        val type: String,
    ) : CSConversationEventType() {
        companion object {
            const val PREFIX = "custom:"
        }
        /**
         * Every occurrence of the prefix is removed before it is prepended once, so
         * CUSTOM("custom:ping") and CUSTOM("ping") both give "custom:ping". Removal happens
         * anywhere in the string, so "a-custom:b" gives "custom:a-b".
         */
        override val jsonType: String = "$PREFIX${type.replace(PREFIX, "")}"
    }

    object EVENT_DELETE : CSConversationEventType() {
        override val jsonType = "event:delete"
    }
    object MESSAGE : CSConversationEventType() {
        override val jsonType = "message"
    }
    object EPHEMERAL : CSConversationEventType() {
        override val jsonType = "ephemeral"
    }
    object MEMBER_INVITED : CSConversationEventType() {
        override val jsonType = "member:invited"
    }
    object MEMBER_JOINED : CSConversationEventType() {
        override val jsonType = "member:joined"
    }
    object MEMBER_LEFT : CSConversationEventType() {
        override val jsonType = "member:left"
    }
    object MESSAGE_SUBMITTED : CSConversationEventType() {
        override val jsonType = "message:submitted"
    }
    object MESSAGE_DELIVERED : CSConversationEventType() {
        override val jsonType = "message:delivered"
    }
    object MESSAGE_SEEN : CSConversationEventType() {
        override val jsonType = "message:seen"
    }
    object MESSAGE_REJECTED : CSConversationEventType() {
        override val jsonType = "message:rejected"
    }
    object MESSAGE_UNDELIVERABLE : CSConversationEventType() {
        override val jsonType = "message:undeliverable"
    }
}
