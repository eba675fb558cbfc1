package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import android.content.DialogInterface

/**
 * Positive-button listener for the batch-scan dialog — adds every item of the
 * accumulated batch, disables batch mode and dismisses.
 * @param fragment The host fragment.
 */
class BatchScanConfirmListener(
    private val fragment: ParcelCheckItemsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val vm = fragment.scannerViewModel
        // While paused, nothing is added and batch mode stays on, but the dialog still closes.
        if (vm.pauseScanner.value != true) {
            vm.batchAddParcelList.value?.forEach {
                // A null batch list adds nothing; each item is added with both flags set.
                vm.onParcelItemSelected(it, true, true)
            }

            vm.isBatchScanRequested = false
        }
        dialog.dismiss()
    }
}
