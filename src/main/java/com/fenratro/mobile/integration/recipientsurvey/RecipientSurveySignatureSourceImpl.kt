/*
 * Stores a recipient's signature for a task. It first looks up the task's local parcel, then
 * writes the signature bytes to an image file, then uploads that file against the parcel's
 * platform and id. The upload's data is returned on success, and every other outcome is thrown
 * rather than returned as null.
 */
package com.fenratro.mobile.integration.recipientsurvey

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.UploadParcelRelatedImageUseCase
import com.fenratro.core.usecase.parcel.GetLocalParcelByIdUseCase
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveySignatureSource
import com.fenratro.mobile.shared.camera.ImageFileWriter
import kotlinx.coroutines.flow.firstOrNull

class RecipientSurveySignatureSourceImpl(
    private val imageFileWriter: ImageFileWriter,
    private val getLocalParcelByIdUseCase: GetLocalParcelByIdUseCase,
    private val uploadParcelRelatedImageUseCase: UploadParcelRelatedImageUseCase

) : RecipientSurveySignatureSource {

    override suspend fun storeSignature(taskId: String, signature: ByteArray): String? {
        // Only the flow's first value counts, so a task with no local parcel throws before any
        // file is written.
        val parcel = getLocalParcelByIdUseCase.getParcelFlowById(taskId).firstOrNull()
            ?: throw IllegalStateException("The task $taskId isn't on the device")

        val pictureFile = imageFileWriter.write(signature)

        return when (val response = uploadParcelRelatedImageUseCase(
            pictureFile,
            parcel.platform,
            parcel.id
        )) {
            is ResultWrapper.Success -> response.data
            is ResultWrapper.Error -> throw response.error
            is ResultWrapper.Exception -> throw response.exception
            else -> throw  IllegalStateException("The upload of $pictureFile couldn't be scheduled")
        }
    }

}
