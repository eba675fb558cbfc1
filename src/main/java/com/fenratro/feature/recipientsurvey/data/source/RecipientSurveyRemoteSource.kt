/*
 * Declares no members, so the survey status query exists only on the implementation.
 */
package com.fenratro.feature.recipientsurvey.data.source

interface RecipientSurveyRemoteSource
