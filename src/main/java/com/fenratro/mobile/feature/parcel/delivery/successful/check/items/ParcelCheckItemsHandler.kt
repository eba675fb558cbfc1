/*
 * Groups the fragment's UI and LiveData callbacks in one Function1. kind picks the branch, and obj
 * is cast to that branch's input type. The branches handle NFC mode switching, a color for an
 * enabled flag, scanner type and activity changes, control parameter results, item selection,
 * opening the quantity dialog and toggling a service. Kind 1 returns a color int, and the other
 * kinds return Unit.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult
import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.color.resolveColor
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Callbacks of [ParcelCheckItemsFragment], selected by [kind].
 */
class ParcelCheckItemsHandler(
  private val fragment: ParcelCheckItemsFragment, private val kind: Int
) : Function1<Any, Any> {
  override fun invoke(obj: Any): Any {
    return when (this.kind) {
      0 -> {
          val booleanValue: Boolean = obj as Boolean
        fragment.logService.logUserAction(
          "ParcelCheckItemsFragment",
          "isNfcMode: $booleanValue"
        )
        // Turning NFC on starts a scan in a view lifecycle coroutine. Turning it off cancels the
        // running scan job, clears it, then resumes the embedded scanner.
        if (booleanValue) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
            this@ParcelCheckItemsHandler.fragment.startNfcScan()
          }
        } else {
          this@ParcelCheckItemsHandler.fragment.nfcScanJob?.cancel()
            fragment.nfcScanJob = null
            fragment.embeddedScanner?.resumeScanner()
        }
        Unit
      }
      // When the flag is true, the theme value must be non-null, or !! throws.
      1 -> if (obj as Boolean) resolveColor(
          this@ParcelCheckItemsHandler.fragment.requireContext(),
          fragment.scannerViewModel.parcelDeliveryViewModel.themeLiveData.value!!
      ) else this@ParcelCheckItemsHandler.fragment.requireContext().getColor(R.color.grey_inactive_text)
      2 -> {
          val eScannerType = obj as EScannerType
        // Type changes are ignored unless scannerActive is true.
        if (fragment.scannerViewModel.scannerActive.value == true) {
            fragment.embeddedScanner?.scannerTypeChanged(eScannerType)
          }
        Unit
      }
      3 -> {
        // On activation, the current scanner type is applied again if one is known. On
        // deactivation, the scanner stops and its view is set to GONE, so it takes no layout
        // space.
        if (obj as Boolean) {
          val value: EScannerType? = fragment.scannerViewModel.observeScannerStatus().value
          if (value != null) {
              fragment.embeddedScanner?.scannerTypeChanged(value)
          }
        } else {
          val preview = fragment.embeddedScanner
          if (preview != null) {
            Timber.d("SCANNER_LOGS: pauseScanner: ${preview.scannerType}")
            preview.stopCurrentScanner()
            preview.view?.visibility = View.GONE
          }
        }
        Unit
      }
      4 -> {
        this@ParcelCheckItemsHandler.fragment.scannerViewModel.onControlParameterResult(
          obj as CaptureControlParameterResult
        )
        Unit
      }
      5 -> {
          val selectableParcelItemUiModel = obj as ChecklistItemUiModel.SelectableParcelItemUiModel
        this@ParcelCheckItemsHandler.fragment.scannerViewModel.onParcelItemSelected(
          selectableParcelItemUiModel.parcelItem, false, false
        )
        Unit
      }
      6 -> {
          val selectableParcelItemUiModel2 =
          obj as ChecklistItemUiModel.SelectableParcelItemUiModel
        this@ParcelCheckItemsHandler.fragment.logService.logUserAction(
          "ParcelCheckItemsFragment",
          "onQuantityClicked, parcelId: ${selectableParcelItemUiModel2.parcelId}, itemId: ${selectableParcelItemUiModel2.parcelItem.id}"
        )
        val parcelItem = selectableParcelItemUiModel2.parcelItem
        val parcelItemName = parcelItem.name ?: ""
        // The last argument is 1 when quantityEditable is true, and 0 otherwise, with null
        // counting as false. ItemAmountUpdater reads an EntityInput of this type back from a
        // result bundle.
        this@ParcelCheckItemsHandler.fragment.findNavController().safeNavigate(
          MainDirections.openAmountInputDialog(
            AmountInputViewModel.EntityInput(
              parcelItem.id,
              parcelItemName,
              selectableParcelItemUiModel2.currentlyEditedQuantity,
              parcelItem.quantity,
              if (fragment.scannerViewModel.quantityEditable.value == true) 1 else 0
            )
          )
        )
        Unit
      }
      else -> {
        val selectableServiceUiModel = obj as ChecklistItemUiModel.SelectableServiceUiModel
        val checkItemsViewModel = this@ParcelCheckItemsHandler.fragment.scannerViewModel
        val service = selectableServiceUiModel.service
        val serviceId = service.id
        checkItemsViewModel.logService.logUserAction(
          "ParcelCheckItemsViewModel",
          "onServiceSelected: id: $serviceId"
        )
        val selectedServiceIds = checkItemsViewModel.selectedServiceIds
        // A null selection counts as empty. For example, the set {a, b} with id b gives {a}, and
        // with id c gives {a, b, c}. A new set is assigned, so observers are notified.
        val currentIds: Set<String> = selectedServiceIds.value ?: emptySet()
        // Toggles the selection of the service
        selectedServiceIds.value =
          if (currentIds.contains(serviceId)) currentIds - serviceId else currentIds + serviceId
        Unit
      }
    }
  }
}
