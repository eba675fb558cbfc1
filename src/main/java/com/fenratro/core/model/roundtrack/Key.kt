/*
 * Identifies a round by user, platform and round id, with value equality and hashing from the data
 * class.
 */
package com.fenratro.core.model.roundtrack

data class Key(val userId: String, val platformId: String, val roundId: String)
