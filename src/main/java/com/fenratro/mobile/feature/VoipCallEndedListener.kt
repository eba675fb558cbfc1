/*
 * Re-enables the round step call button when a VoIP call ends, then detaches itself from the
 * activity's VoIP fragment.
 */
package com.fenratro.mobile.feature

import com.fenratro.mobile.feature.rounds.roundstep.detail.RoundStepDetailFragment
import com.fenratro.mobile.voip.VoIPModuleInterface
import timber.log.Timber

class VoipCallEndedListener(private val activity: HomeActivity): VoIPModuleInterface {
    override fun onAction() {
        activity.roundStepDetailFragment?.let { fragment: RoundStepDetailFragment ->
            Timber.d("TestVOIP: RoundStepDetailFragment voipCallEnded")
            fragment.binding?.let { binding ->
                binding.callButton.isEnabled = true
            }
        }

        // HomeActivity installs this listener only after assigning voipFragment, so the field is
        // initialized here.
        activity.voipFragment.moduleInterface = null
    }
}
