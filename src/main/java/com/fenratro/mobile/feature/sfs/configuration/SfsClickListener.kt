/*
 * Handles every click on the configuration screen with one class. The type code given at
 * construction picks the action: test the printer, save, hide the keyboard, or navigate up. The
 * listener reads the fragment's configViewModel and binding only when a click arrives, so it must
 * fire only while the fragment's view exists.
 */
package com.fenratro.mobile.feature.sfs.configuration

import android.view.View
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.hideKeyboard
import androidx.navigation.fragment.findNavController

class SfsClickListener(fragment: SfsConfigurationFragment, type: Int) : View.OnClickListener {

    private val fragment: SfsConfigurationFragment
    private val type: Int

    override fun onClick(p0: View?) {
        when (type) {
            SFS_CLICK_TYPE_TEST_PRINTER -> with(fragment.configViewModel) {
                // A missing printer or IP becomes an empty string, and the test is then skipped.
                val ip = printer.value?.ip
                        ?: ""
                if (ip.isNotEmpty()) {
                    // The Printing event is posted before testPrinter starts, so observers see it
                    // before any result.
                    events.value = Consumable(SfsConfigurationViewModel.Event.Printing)
                    testPrinter(ip)
                }
            }
            SFS_CLICK_TYPE_SAVE -> fragment.configViewModel.save()
            SFS_CLICK_TYPE_HIDE_KEYBOARD_TOUCH_PRINTER -> fragment.binding.inputEdit.hideKeyboard()
            // This does the same thing as the previous case.
            SFS_CLICK_TYPE_HIDE_KEYBOARD_BEHIND_SAVE -> fragment.binding.inputEdit.hideKeyboard()
            else -> fragment.findNavController().navigateUp()
        }
    }

    companion object {
        const val SFS_CLICK_TYPE_TEST_PRINTER = 0
        const val SFS_CLICK_TYPE_SAVE = 1
        const val SFS_CLICK_TYPE_HIDE_KEYBOARD_TOUCH_PRINTER = 2
        const val SFS_CLICK_TYPE_HIDE_KEYBOARD_BEHIND_SAVE = 3
        /**
         * No branch matches this value, so it reaches the else branch, as any unknown code does.
         */
        const val SFS_CLICK_TYPE_NAVIGATE_UP = 4
    }

    init {
        this.fragment = fragment
        this.type = type
    }
}
