package com.fenratro.core.shared

/**
 * Declares no members, so it only serves as a type.
 */
interface RoundDataCleaner
