/*
 * Builds the entries of an environment picker and exposes them as LiveData. A fixed one-shot flow
 * holding production and sandbox is combined with the theme's primary color flow. Each environment
 * becomes a SelectableUiModel with a title-cased label and the current color. An entry is marked
 * selected when the stored base URL equals that environment's value. selectedEnvironment is a
 * separate one-time signal that observers consume.
 */
package com.fenratro.mobile.feature.authentication.envswitcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.library.featureflag.FeatureFlagService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.FenratroEnvironment
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

internal class EnvironmentSwitcherViewModel(
    val preferenceManager: PreferenceManager,
    val featureFlagService: FeatureFlagService,
    platformThemeManager: PlatformThemeManager,
    val logService: LogService
) : ViewModel() {

    /**
     * combine waits for both flows to emit once, then rebuilds the whole list on every color
     * emission, because the environment flow emits only once.
     */
    val environments: LiveData<List<SelectableUiModel<FenratroEnvironment>>> =
        environments()
            .combine(platformThemeManager.primaryColor) { environments, selectedColor ->
                environments.map {
                    // For example, SANDBOX is lowercased to "sandbox" and its first letter
                    // titlecased to give "Sandbox", both using the device's default locale.
                    val environmentText =
                        it.name.lowercase(Locale.getDefault())
                            .replaceFirstChar { character -> character.titlecase(Locale.getDefault()) }
                    // The preference is read each time the list is rebuilt, so a base URL change
                    // alone does not re-emit the list.
                    val isSelected = preferenceManager.baseUrl == it.value
                    SelectableUiModel(it, environmentText, iconRes = 0, selected = isSelected, selectedColor = selectedColor)
                }
            }
            .asLiveData()

    val selectedEnvironment = MutableLiveData<Consumable<Unit>>()

    private fun environments(): Flow<List<FenratroEnvironment>> {
        return flowOf(listOf(FenratroEnvironment.PRODUCTION, FenratroEnvironment.SANDBOX))
    }

}
