/*
 * Result returned after member mid is removed from conversation cid.
 */
package com.solvidor.clientcore.core.actions

class MemberLeft(
    val cid: String, val mid: String
) : ApiResponse
