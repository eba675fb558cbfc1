package com.fenratro.mobile.feature.rounds.create.scan

import androidx.lifecycle.MediatorLiveData
import com.fenratro.mobile.CreateRoundManualFragmentBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.shared.Consumable
import kotlin.jvm.functions.Function1

// The selector picks the action: 0 submits a list to the adapter, 1 toggles the reorder/done
// menu items, 2 looks up the prepared task for an item, anything else forwards a scanned barcode.
class CreateRoundManualCallback(private val selector: Int, private val target: Any?) : Function1<Any?, Any?> {
  override fun invoke(p0: Any?): Any? = when (selector) {
    // notifyDataSetChanged runs after the list commits, so every row rebinds even when the diff
    // finds no change.
    0 -> (target as ManualRoundTaskAdapter).submitList(p0 as List<CreateRoundTaskItemUiModel?>) { target.notifyDataSetChanged() }
    1 -> with(target as CreateRoundManualFragmentBinding) { (p0 as Boolean).run {
      toolbar.apply {
          menu.findItem(R.id.reorder).isVisible = !this@run
          menu.findItem(R.id.done).isVisible = this@run
      }
      Unit
    } }
    2 -> with(target as CreateRoundManualViewModel) { (p0 as CreateRoundTaskItemUiModel).run {
      // Matches by parcel id. Returns null when tasks has no value or no parcel matches.
      mainViewModel.tasks.value?.firstOrNull { item -> item.parcel.id == parcel.id }
    } }
    else -> (target as MediatorLiveData<Consumable<Any?>>).let { events -> (p0 as Consumable<ScannedBarcode>).run { if (consume() != null) {
      events.value = Consumable(CreateRoundManualViewModel.Event.BarcodeScanned)
    } } }
  }
}
