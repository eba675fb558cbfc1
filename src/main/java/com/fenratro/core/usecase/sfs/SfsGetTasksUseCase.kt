/*
 * Requests tasks from the remote source with the given parameter DTO, passed through unchanged,
 * and wraps the result in a ResultWrapper so that failures arrive as values rather than
 * exceptions.
 */
package com.fenratro.core.usecase.sfs

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.sfs.gettasks.SfsGetTasksParamsDto
import com.fenratro.core.repository.sfs.SfsGetTaskRemoteSource

class SfsGetTasksUseCase(
    private val getTaskRemoteSource: SfsGetTaskRemoteSource
) {

    suspend operator fun invoke(
        dto: SfsGetTasksParamsDto
    ): ResultWrapper<*> {
        return try {
            ResultWrapper.Success(
                value = getTaskRemoteSource.getTasks(
                    dto
                )
            )
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // Only a DataLayerException reaches Error; InternalServerError and
            // ServerCommunicationException are matched first and, like any other Throwable, become
            // Exception.
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }
    }
}
