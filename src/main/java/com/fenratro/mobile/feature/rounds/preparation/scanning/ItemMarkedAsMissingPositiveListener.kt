/*
 * On the positive button of the item-marked-as-missing dialog, runs the event's revert callback
 * and then dismisses the dialog.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.content.DialogInterface

internal class ItemMarkedAsMissingPositiveListener(
    private val event: RoundPreparationScanningViewModel.Event.ItemMarkedAsMissing
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The callback runs before dismissal, so an exception thrown from it leaves the dialog
        // open.
        event.revertRejectionCallback.invoke()
        dialog.dismiss()
    }
}
