/*
 * Turns each edit or pick on the first form step into an update of the view model's task state,
 * with one branch per caseIndex. Each branch casts the incoming value to the type it expects,
 * builds a new task with copy from currentState() and passes the whole state to
 * stateDelegate.setState. The phone, address and client name branches also hide their error
 * labels. From three characters on, they start a customer or address search in viewModelScope.
 * Customer picks set the name or phone they came from and fill the other fields only where they
 * are still empty, and an address pick cancels the pending address job.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.view.View
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.sfs.SfsCustomer
import kotlinx.coroutines.launch
import timber.log.Timber

// Callbacks of the step 1 form; caseIndex selects which input or selection the callback handles
class SfsCreateTaskStep1Actions(
    val fragment: SfsCreateTaskFragmentStep1,
    val caseIndex: Int
) : Function1<Any?, Unit> {
    /**
     * A value of a type other than the one the branch expects throws ClassCastException. Branches
     * that read viewBinding do nothing at all when it is null, not even the state update.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val phone = value as String
                val binding = fragment.viewBinding
                if (binding != null) {
                    binding.phoneErrorText.visibility = View.GONE
                    val viewModel = fragment.viewModel
                    // The state is written, and the search started, only when the text differs
                    // from the stored phone, so receiving the same text again does not repeat the
                    // search.
                    if (viewModel.currentState().task.phone != phone) {
                        val newTask = viewModel.currentState().task.copy(
                            phone = phone
                        )
                        viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
                        // Shorter input starts no search: "12" (two characters) only stores the
                        // phone, while "123" also launches searchCustomers with "phone" as the
                        // search key.
                        if (phone.length >= 3) {
                            val searchBy = "PHONE".lowercase()
                            // Each qualifying change launches its own search; unlike the address
                            // branch, no earlier search job is kept or cancelled here.
                            viewModel.viewModelScope.launch {
                                viewModel.searchCustomers(searchBy, phone)
                            }
                        }
                    }
                }
            }
            1 -> {
                val address = value as String
                val binding = fragment.viewBinding
                if (binding != null) {
                    binding.addressErrorText.visibility = View.GONE

                    val viewModel = fragment.viewModel

                    Timber.d("SfsCreateTaskStep1ViewModel: addressChanged")
                    if (viewModel.currentState().task.address != address) {
                        Timber.d("SfsCreateTaskStep1ViewModel: addressChanged true")
                        val newTask = viewModel.currentState().task.copy(
                            address = address
                        )
                        viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
                        // The previous lookup is cancelled before any new one starts, so only the
                        // latest text can finish; text under three characters cancels the pending
                        // lookup without starting another.
                        viewModel.addressJob?.cancel()
                        if (address.length >= 3) {
                            viewModel.addressJob = viewModel.viewModelScope.launch {
                                viewModel.addressChanged(address)
                            }
                        }
                        // The query is updated for every changed text whatever its length, while
                        // the lookup above needs at least three characters.
                        viewModel.setAddressQuery(address)
                    }
                }
            }
            2 -> {
                val clientName = value as String
                val binding = fragment.viewBinding
                if (binding != null) {
                    binding.clientNameErrorText.visibility = View.GONE
                    // Editing the name hides the client-not-selected error as well as the name
                    // error.
                    binding.clientNotSelectedErrorText.visibility = View.GONE
                    val viewModel = fragment.viewModel
                    if (viewModel.currentState().task.person != clientName) {
                        val newTask = viewModel.currentState().task.copy(
                            person = clientName
                        )
                        viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
                        // Same three-character rule as the phone branch, searching with "person"
                        // as the key.
                        if (clientName.length >= 3) {
                            val searchBy = "PERSON".lowercase()
                            viewModel.viewModelScope.launch {
                                viewModel.searchCustomers(searchBy, clientName)
                            }
                        }
                    }
                }
            }
            3 -> {
                // Picking a customer from the name results works without viewBinding and writes
                // the task without first comparing it with the stored one.
                val customer = value as SfsCustomer
                val customerPhone = customer.phoneNumber
                val customerEmail = customer.email

                val viewModel = fragment.viewModel
                // The name results are set to an empty list before the task is filled.
                viewModel.customersLiveData.value = listOf()

                // Name and notification settings are always taken from the pick, overwriting what
                // was typed.
                val newTask = viewModel.currentState().task.copy(
                    person = customer.contact,
                    notificationSettings = customer.notificationSettings
                )
                viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))

                // The phone is filled only when the stored phone is an empty string; a null phone
                // makes this false and stays null.
                if (viewModel.currentState().task.phone?.isEmpty() == true) {
                    // Each copy starts again from currentState() rather than from newTask above,
                    // so the earlier setState must already be visible through currentState() for
                    // the name to be kept.
                    val newTask = viewModel.currentState().task.copy(
                        phone = customer.phoneNumber
                    )
                    viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
                }
                // Address and its related fields (coordinates, city, email, extra contacts,
                // building access, instructions) are copied only when no address is stored yet;
                // otherwise all of them, email included, keep their current values.
                if (viewModel.currentState().task.address.isEmpty()) {
                    val address = customer.street
                    Timber.d(
                        "SfsCreateTaskStep1ViewModel: nameSelected: ${customer.lat} ${customer.lon} " +
                            "$customerEmail $customerPhone ${customer.longerAddress}"
                    )
                    // A missing geocodeScore is stored as 0.
                    val newTask = viewModel.currentState().task.copy(
                        address = address,
                        latitude = customer.lat,
                        longitude = customer.lon,
                        countryCode = customer.countryCode,
                        city = customer.longerAddress,
                        street = customer.streetDetailed,
                        addressLines = customer.addressLines,
                        email = customerEmail,
                        extraEmails = customer.extraEmails,
                        extraPhones = customer.extraPhones,
                        floor = customer.buildingFloor,
                        hasElevator = customer.buildingElevator,
                        hasInterphone = customer.interphone,
                        interphoneCode = customer.interphoneCode,
                        digicode1 = customer.digicode,
                        digicode2 = customer.digicode2,
                        instructions = customer.instructions,
                        geocodeScore = customer.geocodeScore ?: 0
                    )
                    viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
                    // The address query is set to the same street that was stored in address.
                    viewModel.setAddressQuery(address)
                }
            }
            4 -> {
                // Picking a customer from the phone results swaps the roles of the name pick: the
                // phone is always overwritten and the name is filled only if missing.
                val customer = value as SfsCustomer
                val viewModel = fragment.viewModel
                // This clears customerLiveData, a different list from the customersLiveData
                // cleared by the name pick.
                viewModel.customerLiveData.value = listOf()
                val newTask = viewModel.currentState().task.copy(
                    phone = customer.phoneNumber
                )
                viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
                // Unlike the phone check in the name pick, a null name also counts as missing
                // here, so both null and "" are filled.
                if (viewModel.currentState().task.person.isNullOrEmpty()) {
                    val newTask = viewModel.currentState().task.copy(
                        person = customer.contact,
                        notificationSettings = customer.notificationSettings
                    )
                    viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
                }
                // Same copy of address-related fields as in the name pick, again only when address
                // is empty; email comes straight from customer.email.
                if (viewModel.currentState().task.address.isEmpty()) {
                    val address = customer.street
                    val newTask = viewModel.currentState().task.copy(
                        address = address,
                        latitude = customer.lat,
                        longitude = customer.lon,
                        countryCode = customer.countryCode,
                        city = customer.longerAddress,
                        street = customer.streetDetailed,
                        addressLines = customer.addressLines,
                        email = customer.email,
                        extraEmails = customer.extraEmails,
                        extraPhones = customer.extraPhones,
                        floor = customer.buildingFloor,
                        hasElevator = customer.buildingElevator,
                        hasInterphone = customer.interphone,
                        interphoneCode = customer.interphoneCode,
                        digicode1 = customer.digicode,
                        digicode2 = customer.digicode2,
                        instructions = customer.instructions,
                        geocodeScore = customer.geocodeScore ?: 0
                    )
                    viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
                    viewModel.setAddressQuery(address)
                }
            }
            5 -> {
                val placeSuggestion = value as PlaceSuggestion
                val address = placeSuggestion.description
                Timber.d("SfsCreateTaskStep1ViewModel: addressSelected")

                val viewModel = fragment.viewModel
                val jobCache = viewModel.addressJob

                // Cancelling before the suggestions are cleared stops a lookup started by the last
                // keystroke once a suggestion is chosen.
                jobCache?.cancel()
                viewModel.addressSuggestions.value = listOf()
                viewModel.setAddressQuery(address)
                // Only address changes; coordinates and the other address fields keep their
                // values. No binding is read, so the address error label is not hidden here.
                val newTask = viewModel.currentState().task.copy(
                    address = address
                )
                viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
            }
            6 -> {
                val amount = value as String
                val binding = fragment.viewBinding
                if (binding != null) {
                    binding.amountErrorText.visibility = View.GONE
                    val viewModel = fragment.viewModel
                    // Empty text stores 0f. Otherwise it is parsed with a comma read as the decimal
                    // point, so "12.5" and "12,5" give 12.5f, and text that is no number yet (a lone
                    // "." or "-") stores 0f. The price is written even when unchanged.
                    val newTask = if (amount.isNotEmpty()) {
                        viewModel.currentState().task.copy(
                            price = amount.replace(',', '.').toFloatOrNull() ?: 0f
                        )
                    } else {
                        viewModel.currentState().task.copy(price = 0f)
                    }
                    viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
                }
            }
            // The remaining branches store the text as is, with no binding check, no length rule
            // and no comparison: 7 writes email, 8 floor, 9 interphoneCode, 10 digicode1 and 11
            // digicode2.
            7 -> {
                val comments = value as String
                val viewModel = fragment.viewModel
                val newTask = viewModel.currentState().task.copy(
                    email = comments
                )
                viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
            }
            8 -> {
                val sku = value as String
                val viewModel = fragment.viewModel
                val newTask = viewModel.currentState().task.copy(
                    floor = sku
                )
                viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
            }
            9 -> {
                val weight = value as String
                val viewModel = fragment.viewModel
                val newTask = viewModel.currentState().task.copy(
                    interphoneCode = weight
                )
                viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
            }
            10 -> {
                val orderId = value as String
                val viewModel = fragment.viewModel
                val newTask = viewModel.currentState().task.copy(
                    digicode1 = orderId
                )
                viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
            }
            11 -> {
                val taskAttributes = value as String
                val viewModel = fragment.viewModel
                val newTask = viewModel.currentState().task.copy(
                    digicode2 = taskAttributes
                )
                viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
            }
            else -> {
                // Any other caseIndex, including negative values and values above 11, writes
                // instructions.
                val orderRef = value as String
                val viewModel = fragment.viewModel
                val newTask = viewModel.currentState().task.copy(
                    instructions = orderRef
                )
                viewModel.stateDelegate.setState(viewModel.currentState().copy(task = newTask))
            }
        }
    }
}
