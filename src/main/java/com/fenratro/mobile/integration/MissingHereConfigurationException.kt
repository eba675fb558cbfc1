/*
 * A Throwable with a default message; because it extends Throwable directly, catch (e: Exception)
 * blocks never catch it.
 */
package com.fenratro.mobile.integration

data class MissingHereConfigurationException(override val message: String = "Missing HERE configuration") :
    Throwable(message)
