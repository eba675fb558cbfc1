/*
 * Uploads an image under a column reference and wraps the outcome. The reference from
 * UploadImageUseCase comes back as Success, and thrown errors are sorted into Exception or Error.
 * Unlike the parcel variant, it passes no refType, so the request gets the default null.
 */
package com.fenratro.core.usecase

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.BlobUploadType
import java.io.File

class UploadPlatformRelatedImageUseCase(
    private val uploadImageUseCase: UploadImageUseCase
) {

    suspend operator fun invoke(
        file: File, columnRef: String
    ): ResultWrapper<String> {
        return try {
            val uploadRef = uploadImageUseCase(
                BlobUploadType.PLATFORM, file, columnRef
            )
            ResultWrapper.Success(uploadRef)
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
