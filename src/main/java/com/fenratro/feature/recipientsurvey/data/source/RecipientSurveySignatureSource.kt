package com.fenratro.feature.recipientsurvey.data.source

/**
 * Declares no members; storing goes through RecipientSurveySignatureSourceImpl.
 */
interface RecipientSurveySignatureSource
