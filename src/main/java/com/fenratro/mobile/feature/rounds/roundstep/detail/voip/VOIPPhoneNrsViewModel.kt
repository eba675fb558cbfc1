/*
 * Holds the list of VOIP contact options as observable LiveData for the screen that shows them.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.voip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenratro.mobile.voip.Option

class VOIPPhoneNrsViewModel: ViewModel() {
    val contacts = MutableLiveData<List<Option>>()
}
