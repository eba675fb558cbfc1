/*
 * Decides whether a code matches what the repository expects for a purpose, using one lookup and
 * one equality check.
 */
package com.fenratro.shared.contactless.domain.usecase

import com.fenratro.shared.contactless.data.repository.ContactlessRepositoryImpl
import com.fenratro.shared.contactless.domain.model.CodePurpose
import com.fenratro.shared.contactless.domain.repository.ContactlessRepository

class CheckContactlessCodeUseCase(
    private val repository: ContactlessRepository
) {

    /**
     * The code argument is passed as the lookup id; a null lookup gives false, so a missing
     * expected code never matches.
     */
    suspend operator fun invoke(code: String, purpose: CodePurpose, matchedCode: String): Boolean =
        (repository as ContactlessRepositoryImpl).getContactlessCode(code, purpose)
            ?.let { it == matchedCode }
            ?: kotlin.run { false }
}
