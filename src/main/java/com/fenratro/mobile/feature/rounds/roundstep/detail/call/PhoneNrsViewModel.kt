/*
 * Builds the selectable list for the phone number sheet and records which number was picked. Each
 * number becomes a PhoneNumberOption. options combines that fixed list with the platform's primary
 * colour through combineTwoLiveData. onOptionSelected is called by the adapter and writes the
 * chosen option to selectedOption, which the fragment observes.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.call

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel

class PhoneNrsViewModel(
    val phoneNumbers: List<String>,
    themeManager: PlatformThemeManager
) : ViewModel() {

    /**
     * Typed Any; onOptionSelected stores only PhoneNumberOption values here.
     */
    val selectedOption = MutableLiveData<Any>()

    /**
     * Set and cleared by the fragment to match its view lifetime, so it is null while no view
     * exists.
     */
    var stringProvider: StringProvider? = null

    val options: MediatorLiveData<List<SelectableUiModel<PhoneNumberOption>>?>

    init {
        // The index keeps equal numbers apart. "555" at index 0 and "555" at index 1 are two
        // unequal options, because data class equality compares both fields.
        val phoneNrOptions: List<PhoneNumberOption> = phoneNumbers.mapIndexed { index, phoneNumber ->
            PhoneNumberOption(phoneNumber = phoneNumber, index = index)
        }
        // The list is rebuilt whenever the primary colour emits; a null colour falls back to an
        // empty colour.
        options = combineTwoLiveData(
            liveData1 = MutableLiveData(phoneNrOptions),
            liveData2 = themeManager.primaryColor.asLiveData()
        ) { options, color ->
            options?.map {
                // selected is computed from selectedOption at the moment the list is built. A
                // later selection does not rebuild the list by itself.
                SelectableUiModel(
                    selectableItem = it,
                    label = it.phoneNumber,
                    iconRes = 0,
                    selected = selectedOption.value as? PhoneNumberOption == it,
                    selectedColor = color.orEmpty()
                )
            }
        }
    }

    fun onOptionSelected(model: SelectableUiModel<PhoneNumberOption>) {
        selectedOption.value = model.selectableItem
    }
}
