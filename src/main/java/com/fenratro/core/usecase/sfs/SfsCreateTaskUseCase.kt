/*
 * Sends a task to the remote source for creation and returns a ResultWrapper in place of a thrown
 * failure, so callers branch on its type rather than catching.
 */
package com.fenratro.core.usecase.sfs

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.sfs.createtask.SfsCreateTask
import com.fenratro.core.repository.sfs.SfsTaskRemoteSource

class SfsCreateTaskUseCase(
    private val taskRemoteSource: SfsTaskRemoteSource
) {

    suspend operator fun invoke(task: SfsCreateTask): ResultWrapper<*> {
        return try {
            // The return type is ResultWrapper<*>, so callers must cast the Success value to
            // whatever createTask returns.
            ResultWrapper.Success(value = taskRemoteSource.createTask(task))
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // Reached only by a DataLayerException not matched above; it alone maps to Error, and
            // every other failure maps to Exception.
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }
    }
}
