/*
 * Uploads an image tied to a parcel and returns its upload reference in a ResultWrapper. It first
 * logs the call, then hands the file to UploadImageUseCase with BlobUploadType.PLATFORM, the
 * parcel id as the ref id and the given refType. Thrown errors are sorted into Exception or Error.
 */
package com.fenratro.core.usecase

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.BlobUploadType
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import java.io.File

class UploadParcelRelatedImageUseCase(
    private val uploadImageUseCase: UploadImageUseCase, private val logService: LogService
) {

    suspend operator fun invoke(
        file: File, parcelId: String, refType: String?
    ): ResultWrapper<String> {
        val TAG = "UploadParcelRelatedImageUseCase"
        // The debug log sits inside the try, so a failure in the cast or in logging is returned as
        // ResultWrapper.Exception and no upload is queued.
        return try {
            (logService as FenratroLogService).logDebug(
                TAG,
                "invoke(${file.path}, $parcelId, $refType"
            )
            val uploadRef = uploadImageUseCase(
                BlobUploadType.PLATFORM, file, parcelId, refType
            )
            // Success carries the reference generated by UploadImageUseCase, such as "<uuid>.jpg".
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
