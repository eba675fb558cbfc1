package com.fenratro.core.repository.product

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface ProductLocalSource
