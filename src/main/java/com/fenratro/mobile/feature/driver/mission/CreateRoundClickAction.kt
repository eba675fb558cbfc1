/*
 * Callable action that forwards a create-round click to the view model.
 */
package com.fenratro.mobile.feature.driver.mission

internal class CreateRoundClickAction(private val viewModel: MyMissionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCreateRoundClicked()
    }
}
