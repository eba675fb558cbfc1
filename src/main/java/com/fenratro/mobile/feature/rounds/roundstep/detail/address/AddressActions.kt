/*
 * Fragment helpers that link the two address buttons of a task detail screen to an action sheet
 * and then carry out the chosen action. bindAddressActions sets a click listener on each button.
 * It also registers two fragment result listeners on the parent fragment manager, one per result
 * key. Each result is first logged through trackAddressAction, then either opens a map or copies
 * text through copyAddress. The destination is read through getDestination each time a result
 * arrives, so the current model is used. The function needs an existing view, since it uses
 * viewLifecycleOwner.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.address

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.R
import com.fenratro.mobile.TaskDetailBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource
import com.fenratro.mobile.shared.util.openGeoUri
import com.fenratro.mobile.shared.util.openLocation
import org.koin.android.ext.android.get

fun Fragment.copyAddress(
    address: String,
    container: View
) {
    // If the clipboard service is missing, nothing is copied, but the snackbar below can still
    // appear.
    val clipboard = requireContext().getSystemService<ClipboardManager>()
    val clip = ClipData.newPlainText(getString(R.string.address), address)
    clipboard?.setPrimaryClip(clip)
    // From API 33 (Tiramisu) the system shows its own confirmation for clipboard writes, so the
    // snackbar is shown only on older versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        showSnackBarFromResource(
            textId = R.string.copied_to_clipboard,
            anchor = container
        )
    }
}

fun Fragment.trackAddressAction(
    action: AddressAction,
    address: String
) {
    // The when covers both enum values and has no else branch, so every new AddressAction needs
    // its own string here.
    val actionStr = when (action) {
        AddressAction.NAVIGATE -> "navigate"
        AddressAction.COPY -> "copy"
    }
    val params = mapOf(
        Pair("action", actionStr),
        Pair("address", address)
    )
    // Resolved from Koin on each call instead of being held in a field.
    val analyticsService = get<AnalyticsService>()
    analyticsService.logEvent("AddressActions", "address_action_selected", params)
}

inline fun Fragment.bindAddressActions(
    dataBinding: TaskDetailBinding,
    container: View,
    crossinline getDestination: () -> TaskDetailUiModel
) {
    // The last argument picks the listener variant: 0 for the provided address button, 1 for the
    // understood location button.
    dataBinding.addressProvidedButton.setOnClickListener(
        AddressNavigationClickListener(this, getDestination@{
            // The crossinline lambda is wrapped in a labelled lambda so the listener object can
            // capture it.
            return@getDestination getDestination()
        }, 0)
    )
    dataBinding.addressUnderstoodButton.setOnClickListener(
        AddressNavigationClickListener(this, getDestination@{
            return@getDestination getDestination()
        }, 1)
    )
    // The listener is tied to viewLifecycleOwner, so it is removed when the view is destroyed and
    // must be registered again for a new view.
    parentFragmentManager.setFragmentResultListener(
        "addressProvidedActions",
        viewLifecycleOwner
    ) { _, result ->
        val executedAction = result.getSerializable("addressAction") as AddressAction? ?: return@setFragmentResultListener
        // A result with no addressAction entry is dropped by the line above. A missing full
        // address is logged and used as an empty string.
        trackAddressAction(executedAction, getDestination().fullAddress.orEmpty())
        when (executedAction) {
            // The address is URL-encoded before it goes into the geo URI, so "1 Main St" becomes
            // "1%20Main%20St".
            AddressAction.NAVIGATE -> openGeoUri(Uri.encode(getDestination().fullAddress.orEmpty()))
            AddressAction.COPY -> copyAddress(getDestination().fullAddress.orEmpty(), container)
        }
    }
    parentFragmentManager.setFragmentResultListener(
        "addressUnderstoodActions",
        viewLifecycleOwner
    ) { _, result ->
        val executedAction = result.getSerializable("addressAction") as AddressAction? ?: return@setFragmentResultListener
        // Logs "invalid" as the address when there is no coordinates text.
        trackAddressAction(executedAction, getDestination().coordinatesText ?: "invalid")
        when (executedAction) {
            // Coordinates are used first. The location name is used only when coordinates are
            // null, and when both are null nothing opens.
            AddressAction.NAVIGATE -> getDestination().coordinates?.let { openLocation(it) }
                ?: getDestination().locationName?.let { openGeoUri(Uri.encode(it)) }
            AddressAction.COPY ->
                getDestination().coordinatesText?.let {
                    // Copy does nothing when there is no coordinates text.
                    copyAddress(it, container)
                }
        }
    }
}
