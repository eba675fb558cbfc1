package com.fenratro.mobile.feature.rounds.roundstep.detail.voip

import androidx.lifecycle.ViewModel

class VOIPPhoneNrsViewModel: ViewModel() {

}
