package com.fenratro.mobile.logging.services

/**
 * Declares no members, so any class can implement it as-is.
 */
interface LogFileService
