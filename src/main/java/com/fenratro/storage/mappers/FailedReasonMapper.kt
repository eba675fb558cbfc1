package com.fenratro.storage.mappers

/**
 * Has no members and no constructor parameters, so it holds no state.
 */
class FailedReasonMapper
