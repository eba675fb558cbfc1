/*
 * Sends a timesheet action for the current user to the remote source, then refreshes that user
 * through the repository, and turns the outcome into a ResultWrapper instead of throwing.
 */
package com.fenratro.core.usecase.user.timesheet

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.user.UserRemoteSource
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.shared.PreferenceManager

class PerformTimesheetActionUseCase(
    private val userRemoteSource: UserRemoteSource,
    private val userRepository: UserRepository,
    private val preferenceManager: PreferenceManager
) {

    suspend operator fun invoke(
        timesheetAction: TimesheetAction,
        additionalData: Pair<Double, Double>?
    ): ResultWrapper<Unit> = try {
        // The remote update runs first, so if the refresh that follows throws, the call reports
        // failure even though the server already applied the action.
        userRemoteSource.updateTimesheet(
            preferenceManager.currentUserId,
            timesheetAction,
            additionalData
        )

        // Reload the user so the new timesheet state is stored locally
        userRepository.fresh(preferenceManager.currentUserId)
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
