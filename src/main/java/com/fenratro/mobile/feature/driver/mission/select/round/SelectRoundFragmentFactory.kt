/*
 * Ignores the requested class and returns the RoundSelectionFlowViewModel from Koin cast to T, so
 * it only fits requests for that type.
 */
package com.fenratro.mobile.feature.driver.mission.select.round

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel
import org.koin.android.ext.android.getKoin

class SelectRoundFragmentFactory(private val fragment: SelectRoundFragment): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // ViewModelProvider calls this only when its store has no instance yet.
        return fragment.getKoin().get<RoundSelectionFlowViewModel>() as T
    }
}
