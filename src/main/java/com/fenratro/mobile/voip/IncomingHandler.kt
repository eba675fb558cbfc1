/*
 * Receives messages from the VoIP service on the looper it is given and turns each service event
 * into a view-model Event posted to events. CallInProgress and Refresh also store the carried
 * params in viewModel.voipParams, which fills the null params of a reopened call screen. The
 * service reaches it through incomingMessenger, which ViewModelServiceConnection registers with
 * the service.
 */
package com.fenratro.mobile.voip

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.core.os.BundleCompat

internal class IncomingHandler(private val viewModel: VoIPViewModel, looper: Looper) :
    Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        // message 1 carries a service event
        if (msg.what != 1) return

        val type = EVOIPServiceEvent::class.java
        // The typed lookup returns null when the key is absent or holds another type, and the
        // message is then dropped.
        val event = BundleCompat.getParcelable(msg.data, "extra_voip_event", type)
            ?: return


        // Despite the name, this is the view model's whole event stream; every branch below posts
        // to it.
        val callInProgress = viewModel.events

        if (event is EVOIPServiceEvent.CallStarted) {
            callInProgress.postValue(
                Consumable(
                    VoIPViewModel.Event.CallStarted.instance
                )
            )
        } else if (event is EVOIPServiceEvent.CallEnded) {
            callInProgress.postValue(
                Consumable(
                    VoIPViewModel.Event.CallEnded.instance
                )
            )
        } else if (event is EVOIPServiceEvent.CallPopup) {
            callInProgress.postValue(Consumable(VoIPViewModel.Event.ShowPopup(event.reason)))
        } else if (event is EVOIPServiceEvent.CallInProgress) {
            // The field is set before posting, and postValue dispatches later on the main thread,
            // so observers already find voipParams updated.
            viewModel.voipParams = event.voipParams
            callInProgress.postValue(
                Consumable(
                    VoIPViewModel.Event.CallInProgress(
                        event.voipParams,
                        event.stopWatchStartTime
                    )
                )
            )
        } else if (event is EVOIPServiceEvent.Refresh) {
            viewModel.voipParams = event.voipParams
            callInProgress.postValue(
                Consumable(
                    VoIPViewModel.Event.Refresh(
                        event.voipParams
                    )
                )
            )
        } else {
            // Any other EVOIPServiceEvent subtype throws here on the handler's thread rather than
            // being ignored.
            throw NoWhenBranchMatchedException()
        }
    }
}
