/*
 * Holds the theme's primary colour as LiveData and a signatureEnabled flag, which starts false
 * until the pad reports a signature.
 */
package com.fenratro.mobile.feature.rounds.signature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.shared.color.PlatformThemeManager

class SignatureViewModel(themeManager: PlatformThemeManager) : ViewModel() {
  val theme = themeManager.primaryColor.asLiveData()
  val signatureEnabled = MutableLiveData<Boolean>(false)
}
