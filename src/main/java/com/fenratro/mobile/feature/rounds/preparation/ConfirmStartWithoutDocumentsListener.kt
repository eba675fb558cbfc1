/*
 * Dialog click handler that tells the shared view model the user accepted starting without
 * documents, then closes the dialog.
 */
package com.fenratro.mobile.feature.rounds.preparation

import android.content.DialogInterface

internal class ConfirmStartWithoutDocumentsListener(
    private val viewModel: RoundPreparationSharedViewModel
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        viewModel.confirmStartWithoutDocuments()
        dialog.dismiss()
    }
}
