/*
 * Uploads a signature image and records it on a round. UploadImageUseCase supplies an upload
 * reference, which goes to the remote source with the signed name and the optional dispatcher id.
 * The round is then refreshed through the repository. Any failure comes back as a ResultWrapper
 * instead of being thrown.
 */
package com.fenratro.core.usecase

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.BlobUploadType
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.repository.round.RoundRepository
import java.io.File

class UploadDispatcherSignatureUseCase(
    private val uploadImageUseCase: UploadImageUseCase,
    private val roundRemoteSource: RoundRemoteSource,
    private val roundRepository: RoundRepository
) {

    suspend operator fun invoke(
        file: File, refId: String, dispatcherId: String?, roundId: String, signedName: String
    ): ResultWrapper<Unit> {
        return try {
            val uploadRef = uploadImageUseCase(
                BlobUploadType.PLATFORM, file, refId
            )
            // This call runs only after uploadRef exists, so the server gets the same reference
            // the image request was queued under. A null dispatcherId is passed on unchanged.
            roundRemoteSource.updateDispatcherSignature(
                roundId,
                uploadRef,
                signedName,
                dispatcherId
            )
            roundRepository.fresh(id = roundId)
            ResultWrapper.Success(Unit)
        } catch (exception: InternalServerError) {
            ResultWrapper.Exception(exception)
        } catch (exception: ServerCommunicationException) {
            ResultWrapper.Exception(exception)
        } catch (exception: DataLayerException) {
            ResultWrapper.Error(exception)
        } catch (exception: Throwable) {
            ResultWrapper.Exception(exception)
        }
    }

}
