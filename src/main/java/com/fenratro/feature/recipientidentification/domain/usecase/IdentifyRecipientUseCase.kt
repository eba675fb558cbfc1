/*
 * Holds a recipient identification repository in a public property and adds no logic.
 */
package com.fenratro.feature.recipientidentification.domain.usecase

import com.fenratro.feature.recipientidentification.domain.repository.RecipientIdentificationRepository

class IdentifyRecipientUseCase(
    val repository: RecipientIdentificationRepository,
)
