/*
 * Carries only a message and extends Throwable directly, not Exception.
 */
package com.fenratro.sync

class DuplicateRequestException(message: String) : Throwable(message)
