/*
 * Thrown by status polling when the server reports the requested optimisation id as unknown.
 * Because it extends Error, handlers that catch only Exception will not catch it.
 */
package com.fenratro.core.repository.optimizer

class OptimisationNotFoundError(message: String) : Error(message)
