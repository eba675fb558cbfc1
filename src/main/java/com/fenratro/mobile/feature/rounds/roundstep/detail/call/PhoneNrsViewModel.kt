package com.fenratro.mobile.feature.rounds.roundstep.detail.call

import android.graphics.Color
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel

/**
 * Numbers keep the order given by the sheet's navigation arguments.
 */
class PhoneNrsViewModel(
    val phoneNumbers: List<String>,
    themeManager: PlatformThemeManager
) : ViewModel() {

    val selectedOption = MutableLiveData<Any>()

    var stringProvider: StringProvider? = null

    val options: MediatorLiveData<List<SelectableUiModel>>

    init {
        // index records each number's position, so two equal numbers still give distinct options.
        val phoneNrOptions: List<PhoneNumberOption> = phoneNumbers.mapIndexed { index, phoneNumber ->
            PhoneNumberOption(phoneNumber = phoneNumber, index = index)
        }
        // The list is rebuilt whenever the primary colour emits; a null colour falls back to
        // transparent text.
        options = combineTwoLiveData(
            ml1 = MutableLiveData(phoneNrOptions),
            ml2 = themeManager.primaryColor.asLiveData()
        ) { options, color ->
            options?.map {
                BasicListItem(
                    containerColor = Color.TRANSPARENT,
                    contentColor = color ?: Color.TRANSPARENT,
                    selectedValue = selectedOption.value as? PhoneNumberOption,
                    value = it,
                    title = it.phoneNumber,
                    toString = { value: PhoneNumberOption ->
                        value.phoneNumber
                    }
                )
            }
        }
    }

    fun onOptionSelected(model: SelectableUiModel) {
        selectedOption.value = model.selectableItem
    }
}
