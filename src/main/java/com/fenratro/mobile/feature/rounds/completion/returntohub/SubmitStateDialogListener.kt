/*
 * Positive button of the submit error dialog: it retries the submit only while the state is still
 * Error, then dismisses the dialog.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub

import android.content.DialogInterface

internal class SubmitStateDialogListener(private val viewModel: ReturnToHubScanViewModel) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        if (viewModel.submitState.value is ReturnToHubScanViewModel.SubmitState.Error) {
            viewModel.onConfirmClicked()
        }
        di.dismiss()
    }
}
