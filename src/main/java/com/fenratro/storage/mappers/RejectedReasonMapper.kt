package com.fenratro.storage.mappers

/**
 * Declares no members; rejected reasons are mapped inline by PlatformMapper.
 */
object RejectedReasonMapper {
}
