package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import android.content.DialogInterface

/**
 * Cancel listener for the batch-scan dialog — disables batch mode, like the
 * negative button.
 * @param fragment The host fragment.
 */
class BatchScanCancelListener(
    private val fragment: ParcelCheckItemsFragment
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        // Covers cancellation such as a back press, ending batch mode like the negative button.
        fragment.scannerViewModel.isBatchScanRequested = false
    }
}
