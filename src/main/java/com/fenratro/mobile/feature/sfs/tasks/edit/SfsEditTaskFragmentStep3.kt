/*
 * Reuses the third creation step for editing, changing only the toolbar title and the button label
 * to the save string once the base view is set up.
 */
package com.fenratro.mobile.feature.sfs.tasks.edit

import android.os.Bundle
import android.view.View
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskFragmentStep3

class SfsEditTaskFragmentStep3 : SfsCreateTaskFragmentStep3() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setTitle(R.string.sfs_edit_task_title)
        binding!!.saveButton.setText(R.string.save)
    }
}
