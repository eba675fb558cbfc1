/*
 * Uploads an image through UploadImageUseCase and then points the current user's picture at it,
 * with both steps keyed by PreferenceManager.currentUserId. The upload must finish first because
 * its returned path becomes part of the picture value. If the upload throws, the user record is
 * left unchanged. Failures from either step come back as a ResultWrapper rather than being thrown.
 */
package com.fenratro.core.usecase.user

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.BlobUploadType
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.UploadImageUseCase
import java.io.File

class UploadProfileImageUseCase(
    private val uploadImageUseCase: UploadImageUseCase,
    private val userRepository: UserRepository,
    private val preferenceManager: PreferenceManager
) {
    /**
     * Uploads the image for the given blob upload type and sets it as the current user's profile picture.
     */
    suspend operator fun invoke(blobUploadType: BlobUploadType, imageFile: File): ResultWrapper<Unit> = try {
        val uploadedPath = uploadImageUseCase(blobUploadType, imageFile, preferenceManager.currentUserId, null)
        // For a user with id u1 and an uploaded path of a.jpg, picture becomes
        // /pictures/users/u1/a.jpg. The id in that path comes from the fetched user, not from the
        // preference.
        userRepository.get(preferenceManager.currentUserId)
            .let { user ->
                user.copy(picture = "/pictures/users/${user.id}/$uploadedPath")
            }
            .let {
                userRepository.update(it)
            }
        ResultWrapper.Success(Unit)
    } catch (e: InternalServerError) {
        // server-side failures are reported as exceptions, other data-layer failures as errors
        ResultWrapper.Exception(e)
    } catch (e: ServerCommunicationException) {
        ResultWrapper.Exception(e)
    } catch (e: DataLayerException) {
        ResultWrapper.Error(e)
    } catch (e: Throwable) {
        ResultWrapper.Exception(e)
    }
}
