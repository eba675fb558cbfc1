package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import android.content.DialogInterface

/**
 * Confirm listener for the toolbar dialog — clears the pending batch-add list and
 * dismisses.
 * @param fragment The host fragment.
 */
class ToolbarDialogConfirmListener(
    private val fragment: ParcelCheckItemsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Clears the pending list before dismissing; which button was pressed is ignored.
        fragment.scannerViewModel.clearBatchAddParcelList(false)
        dialog.dismiss()
    }
}
