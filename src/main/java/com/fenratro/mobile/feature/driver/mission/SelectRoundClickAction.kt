package com.fenratro.mobile.feature.driver.mission

import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.shared.Consumable

internal class SelectRoundClickAction(private val viewModel: MyMissionViewModel) : () -> Unit {
    /**
     * The cast throws unless logService is FenratroLogService, and then no SelectRound event is
     * posted.
     */
    override fun invoke() {
        (viewModel.logService as FenratroLogService).logUserAction(
            MyMissionViewModel::class.java.simpleName,
            "onSelectRoundClicked"
        )
        viewModel.events.value = Consumable(MyMissionViewModel.Event.SelectRound)
    }
}
