package com.fenratro.core.usecase.session

/**
 * Declares no members, so it carries no behaviour of its own.
 */
interface LogOutUserUseCase
