package com.fenratro.mobile.feature.sfs.configuration

import android.view.View
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.hideKeyboard
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * type takes one of the companion constants, and any value not listed navigates up.
 */
class SfsClickListener(fragment: SfsConfigurationFragment, type: Int) : View.OnClickListener {

    private val fragment: SfsConfigurationFragment
    private val type: Int

    override fun onClick(p0: View?) {
        when (type) {
            SFS_CLICK_TYPE_TEST_PRINTER -> with(fragment.configViewModel) {
                // A missing printer or IP becomes an empty string, and then no test is started.
                val ip = printerLive.value?.ip
                        ?: ""
                if (ip.isNotEmpty()) {
                    // The Printing event is posted before the test coroutine starts.
                    events.j(Consumable(SfsConfigurationViewModel.Event.Printing))
                    // Runs in viewModelScope, so the test outlives the fragment's view but is
                    // cancelled with the view model.
                    viewModelScope.launch {
                        testPrinter(this@with, ip)
                    }
                }
            }
            SFS_CLICK_TYPE_SAVE -> with(fragment.configViewModel) {
                // A fresh flag for each click, so nothing carries over from an earlier save.
                val updatePrinter = Ref.BooleanRef()
                viewModelScope.launch { save(updatePrinter) }
            }
            // Both keyboard types only hide the keyboard for the IP field.
            SFS_CLICK_TYPE_HIDE_KEYBOARD_TOUCH_PRINTER -> fragment.binding.ipEditText.hideKeyboard()
            SFS_CLICK_TYPE_HIDE_KEYBOARD_BEHIND_SAVE -> fragment.binding.ipEditText.hideKeyboard()
            else -> fragment.findNavController().f()
        }
    }

    companion object {
        const val SFS_CLICK_TYPE_TEST_PRINTER = 0
        const val SFS_CLICK_TYPE_SAVE = 1
        const val SFS_CLICK_TYPE_HIDE_KEYBOARD_TOUCH_PRINTER = 2
        const val SFS_CLICK_TYPE_HIDE_KEYBOARD_BEHIND_SAVE = 3
        const val SFS_CLICK_TYPE_NAVIGATE_UP = 4
    }

    init {
        this.fragment = fragment
        this.type = type
    }
}
