package com.fenratro.feature.recipientsurvey.data.source

/**
 * Declares no members; contact lookups go through RecipientSurveyTaskSourceImpl.
 */
interface RecipientSurveyTaskSource
