/*
 * Starts caching service type icons for the user's platform in a NonCancellable job, and returns
 * without waiting for it.
 */
package com.fenratro.mobile.feature.driver.mission

import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.User
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

internal class CurrentUserIconCacher(private val viewModel: MyMissionViewModel) {
    suspend fun onFirstUser(user: User) {
        val platform = user.platform
        // Cancelling the view model's scope does not stop this job.
        viewModel.viewModelScope.launch(NonCancellable) {
            ServiceTypeIconCacheTask(viewModel, platform).run()
        }
    }
}
