package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserFlowCollector(private val viewModel: MyMissionViewModel) :
    FlowCollector<User> {
    /**
     * Each emitted user overwrites the view model's user, so the latest user always wins.
     */
    override suspend fun emit(value: User) {
        viewModel._user.value = value
    }
}
