/*
 * Emits true to the LiveData scope when the home view model reports no side navigation or null,
 * and false otherwise.
 */
package com.fenratro.mobile.feature.driver.mission

import androidx.lifecycle.LiveDataScope

internal class ProfileMenuVisibility(private val viewModel: MyMissionViewModel) {
    suspend fun emitTo(scope: LiveDataScope<Boolean>) {
        val showSideNavigation = viewModel.homeViewModel.shouldShowSideNavigation()
        scope.emit(!(showSideNavigation ?: false))
    }
}
