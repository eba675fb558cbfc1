/*
 * Shows the confirmation screen after a round closes successfully. When its view is created, it
 * logs a screen view, styles the status bar, follows the theme's primary colour, and wires back
 * presses and the action button. The button leads to MyMission through ActionLambda kind 0. Colour
 * updates and back presses go to ProofPhotoActionHandler instances built with kinds 9 and 10.
 */
package com.fenratro.mobile.feature.rounds.close

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundSuccessfulConfirmationBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ProofPhotoActionHandler
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.OnSingleClickListener
import com.fenratro.mobile.shared.extensions.applyLightStatusBar
import org.koin.android.ext.android.inject

class SuccessfulCompleteFragment : Fragment(R.layout.fragment_round_complete_confirmation) {

    /**
     * Koin resolves both services lazily, on their first use inside onViewCreated.
     */
    private val analyticsService: AnalyticsService by inject()
    private val platformThemeManager: PlatformThemeManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            SuccessfulCompleteFragment::class.java.simpleName,
            SCREEN_NAME
        )
        val binding = RoundSuccessfulConfirmationBinding.bind(view)
        requireActivity().applyLightStatusBar(viewLifecycleOwner.lifecycle)
        // Theme colour updates are handed to the shared action handler bound to this layout
        platformThemeManager.primaryColor.asLiveData()
            .observe(viewLifecycleOwner, ProofPhotoActionHandler(9, binding)::invoke)
        // The fragment is registered as the owner, so the callback is active only while the
        // fragment is started and is removed when it is destroyed. Inside the lambda, this is the
        // callback itself, which is what gets passed to the handler.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { ProofPhotoActionHandler(10, this@SuccessfulCompleteFragment).invoke(this) }
        )
        binding.actionButton.setOnClickListener(
            OnSingleClickListener(ActionLambda(0, this))
        )
    }

    companion object {
        const val SCREEN_NAME = "S_SuccessfulComplete"
    }
}
