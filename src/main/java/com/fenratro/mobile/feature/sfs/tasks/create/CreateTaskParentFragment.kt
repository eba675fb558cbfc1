/*
 * Base class for the task-creation screens. It shares the host activity's ship-from-store view
 * model and keeps `defaultColor` equal to the latest color string posted by its selection. It also
 * offers a discard confirmation whose confirm button calls the subclass's `discardChanges`.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.shared.color.applyDialogTint
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class CreateTaskParentFragment(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId) {

    /**
     * Scoped to the host activity, so sibling fragments of that activity see the same instance and
     * selection.
     */
    protected val shipFromStoreViewModel: ShipFromStoreViewModel by activityViewModel()
    var defaultColor = "#000000"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with `viewLifecycleOwner` removes the observer when the view is destroyed, so
        // a recreated view does not stack duplicates.
        shipFromStoreViewModel.selectionLiveData.observe(viewLifecycleOwner, Observer {
            defaultColor = it
        })
    }

    fun showDiscardDialog(color: String) {
        // Returns without showing a dialog when the fragment is detached.
        val ctx = context ?: return

        val dialog = MaterialAlertDialogBuilder(ctx)
        dialog.setTitle(R.string.sfs_discard)
        dialog.setMessage(R.string.sfs_are_you_sure_discard)
        dialog.setPositiveButton(R.string.sfs_discard) { _, _ -> discardChanges() }
        // A null listener makes the negative button only dismiss the dialog, so the edits stay.
        dialog.setNegativeButton(R.string.sfs_keep_editing, null)

        val alertDialog = dialog.create()
        // The positive button exists only once the dialog is shown, so it is shown before tinting.
        alertDialog.show()
        alertDialog.applyDialogTint(color)
    }

    protected abstract fun discardChanges()
}
