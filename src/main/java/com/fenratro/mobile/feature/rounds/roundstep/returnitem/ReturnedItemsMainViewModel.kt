/*
 * Keeps a list of returned-item payloads in LiveData that grows through addItem, and exposes the
 * theme manager's primaryColor flow as LiveData.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.fenratro.mobile.shared.color.PlatformThemeManager

class ReturnedItemsMainViewModel(manager: PlatformThemeManager) : ViewModel() {

    val itemsLiveData = manager.primaryColor.asLiveData()
    val mutableItems = MutableLiveData(emptyList<ReturnedItemPayload>())
    val items: LiveData<List<ReturnedItemPayload>> = mutableItems

    fun addItem(payload: ReturnedItemPayload) {
        val current = mutableItems.value ?: emptyList()
        val mutable = current.toMutableList()
        mutable.add(payload)
        // Assigning value rather than posting it means addItem must run on the main thread; the
        // copy leaves the list observers last received untouched.
        mutableItems.value = mutable
    }
}
