/*
 * Identifies a member within a conversation; equality compares both ids.
 */
package com.solvidor.clientcore.core.api

data class MemberJoinInfo(val conversationId: String, val memberId: String)
