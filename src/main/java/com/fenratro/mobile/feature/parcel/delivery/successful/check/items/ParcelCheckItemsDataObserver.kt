/*
 * Holds three observer callbacks in one class. kind picks the branch, and receiver and argument
 * hold the two captured values, cast back in each branch. Kind 0 takes a round step and loads its
 * round. Kind 1 takes that round and fetches and observes its control parameters once. Any other
 * kind takes a scanned barcode and updates the header views. The two-argument constructor always
 * builds kind 1, with the flag as argument and the view model as receiver.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import android.view.View
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.usecase.round.GetRoundOfRoundStep
import com.fenratro.mobile.ParcelCheckItemsBinding
import com.fenratro.mobile.feature.dispatcher.BarcodeTextViewAnimatedObserver
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Observers of the round step, the round and the scanned barcode, selected by [kind].
 */
class ParcelCheckItemsDataObserver : Function1<Any?, Any?> {
  /**
   * 0 and 1 select their own branches, and any other value selects the barcode branch.
   */
  private val kind: Int
  private val receiver: Any
  private val argument: Any

  constructor(itemsLoaded1: Ref.BooleanRef, checkItemsViewModel1: ParcelCheckItemsViewModel) {
    this.kind = 1
    this.argument = itemsLoaded1
    this.receiver = checkItemsViewModel1
  }

  /**
   * receiver and argument must have the types the chosen kind casts them to, or invoke throws
   * ClassCastException.
   */
  constructor(receiver1: Any, kind1: Int, argument1: Any) {
    this.kind = kind1
    this.receiver = receiver1
    this.argument = argument1
  }
  
  override fun invoke(obj: Any?): Any? {
    when (this.kind) {
      0 -> {
        val checkItemsViewModel = receiver as ParcelCheckItemsViewModel
        val getRoundOfRoundStep = argument as GetRoundOfRoundStep
        val roundStep = obj as RoundStep?
        val roundStepId = roundStep?.id
        // A null step or step id is ignored. loadRound runs in the view model's scope, so clearing
        // the view model cancels it.
        if (roundStepId != null) {
            checkItemsViewModel.viewModelScope.launch {
            checkItemsViewModel.loadRound(getRoundOfRoundStep, roundStepId)
          }
        }
      }
      1 -> {
        val itemsLoaded = argument as Ref.BooleanRef
        val checkItemsViewModel = receiver as ParcelCheckItemsViewModel
          val round = obj as Round
        val roundId = round.id
        // The shared BooleanRef is set before launching, so only the first round with a non-null
        // id starts the work and later emissions skip it. Fetching and observing are two separate
        // launches, so neither waits for the other to finish.
        if (roundId != null && !itemsLoaded.element) {
            itemsLoaded.element = true
            checkItemsViewModel.viewModelScope.launch {
            checkItemsViewModel.fetchControlParameters(roundId)
          }
          checkItemsViewModel.viewModelScope.launch {
            checkItemsViewModel.observeControlParameters(roundId)
          }
        }
      }
      else -> {
        val fragment = receiver as ParcelCheckItemsFragment
        val binding = argument as ParcelCheckItemsBinding
        val barcode = obj as ScannedBarcode
        if (fragment.scannerViewModel.observeScannerStatus().value != EScannerType.C71) {
            BarcodeTextViewAnimatedObserver(binding.titleText!!)
        } else {
          val value = barcode.value
          // The subtitle is only made visible here, never hidden, once a non-empty barcode value
          // arrives.
          if (!value.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.VISIBLE
          }
        }
      }
    }
    // Returns Unit, since Function1<Any?, Any?> needs a value.
    return Unit
  }
}
