package com.fenratro.library.scanner.controller

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface ViewportBinding
