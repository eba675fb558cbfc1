/*
 * Resolves a task's contact person from its locally stored parcel.
 */
package com.fenratro.mobile.integration.recipientsurvey

import com.fenratro.core.usecase.parcel.GetLocalParcelByIdUseCase
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveyTaskSource
import kotlinx.coroutines.flow.firstOrNull

class RecipientSurveyTaskSourceImpl(
  private val getLocalParcelByIdUseCase: GetLocalParcelByIdUseCase
) : RecipientSurveyTaskSource {

  /**
   * Reads only the flow's first value, and yields null if the parcel, its contact or the person is
   * absent.
   */
  override suspend fun findContactPerson(taskId: String) = getLocalParcelByIdUseCase.getParcelFlowById(taskId)
      .firstOrNull()?.contact?.person

}
