package com.fenratro.mobile.feature.rounds.roundstep.tasksbyid

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

/**
 * Builds the navigation action from this screen to the round step detail screen. The arguments
 * bundle is rebuilt on each read and carries parcelId under the key "parcelId", which is the key
 * the destination reads.
 */
object TasksByIdFragmentDirections {
    fun actionTasksByIdFragmentToRoundStepDetailFragment(parcelId: String):
        NavDirections = ActionTasksByIdFragmentToRoundStepDetailFragment(parcelId)

    private data class ActionTasksByIdFragmentToRoundStepDetailFragment(val parcelId: String) : NavDirections{
        override val actionId: Int
            get() = R.id.action_tasksByIdFragment_to_roundStepDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("parcelId", parcelId)
                return result
            }
    }
}
