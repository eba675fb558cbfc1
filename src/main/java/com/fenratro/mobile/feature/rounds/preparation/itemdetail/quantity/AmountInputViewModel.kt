/*
 * Holds the state of the amount dialog. It wraps the entity's current amount in a
 * ValidatorLiveData configured with the entity's max and min. From that input it derives three
 * LiveData values: whether to show an error, which hint to show, and whether submission is
 * allowed. It also exposes the platform's primary colour and an events stream that the dialog
 * observes for navigation and result delivery.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ValidatorLiveData
import com.fenratro.mobile.shared.color.PlatformThemeManager
import kotlinx.parcelize.Parcelize

/**
 * ViewModel for Changing the quantity of the given [AmountInputViewModel.EntityInput]
 */
class AmountInputViewModel(val entity: EntityInput,
                           @StringRes val titleRes: Int,
                           platformThemeManager: PlatformThemeManager) : ViewModel() {


    /**
     * Model for the incoming entity.
     */
    @Keep
    @Parcelize
    data class EntityInput(
            val id: String,
            val name: String,
            val currentAmount: Int,
            val max: Int,
            val min: Int
    ) : Parcelable

    /**
     * NavigateBack only closes the dialog; UpdateAmount makes the dialog publish the carried
     * entity as a fragment result before closing.
     */
    sealed class Event {
        object NavigateBack : Event()
        data class UpdateAmount(val entity: EntityInput) : Event()
    }

    /**
     * Colors of the current platform
     */
    val themeColors = platformThemeManager.primaryColor.asLiveData()


    /**
     * The input starts as the entity's current amount as text, so a current amount of 3 prefills
     * "3".
     */
    val validator = ValidatorLiveData<String>(
            ValidatorLiveData.Validator.AmountInput(entity.max, entity.min),
            R.string.invalid_input,
            entity.currentAmount.toString())
    /**
     * An empty field counts as invalid but does not raise the error flag, so clearing the field to
     * retype does not show an error.
     */
    val validationError = validator.input.map { validator.validator.isValid(it).not() && it.isEmpty().not() }
    /**
     * 0 means no hint; any invalid input, empty included, yields the validator's error string id.
     */
    val validationHint = validator.input.map { if (validator.validator.isValid(it)) 0 else validator.errorId }
    val canSubmit = validator.input.map { validator.validator.isValid(it) }

    val events = MutableLiveData<Consumable<Event>>()

}
