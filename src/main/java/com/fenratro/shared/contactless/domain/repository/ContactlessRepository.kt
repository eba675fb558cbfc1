package com.fenratro.shared.contactless.domain.repository

/**
 * Declares no members of its own and is passed into the use cases.
 */
interface ContactlessRepository
