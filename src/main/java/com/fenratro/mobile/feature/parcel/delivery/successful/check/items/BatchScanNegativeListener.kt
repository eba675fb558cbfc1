package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import android.content.DialogInterface

/**
 * Negative-button listener for the batch-scan dialog — disables batch mode and dismisses.
 * @param fragment The host fragment.
 */
class BatchScanNegativeListener(
    private val fragment: ParcelCheckItemsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Only ends batch mode; the accumulated batch list is left as it is.
        fragment.scannerViewModel.isBatchScanRequested = false
        dialog.dismiss()
    }
}
