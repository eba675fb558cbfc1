package com.fenratro.feature.recipientsurvey.data.source

import com.fenratro.api.apis.DeliveryQualitySurveyApi

class RecipientSurveyRemoteSourceImpl(
    private val api: DeliveryQualitySurveyApi,
) : RecipientSurveyRemoteSource {

    /**
     * Fetches the whole survey through the API and reads only its submitted flag.
     */
    suspend fun isAnswered(surveyName: String): Boolean =
        api.getDeliveryQualitySurvey(surveyName).submitted
}
