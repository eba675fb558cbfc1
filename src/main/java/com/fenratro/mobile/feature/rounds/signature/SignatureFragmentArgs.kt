/*
 * Navigation arguments for the signature screen. fromBundle reads the optional dispatcherName and
 * yields null when the key is absent, after pointing the bundle at this class's class loader.
 */
package com.fenratro.mobile.feature.rounds.signature

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignatureFragmentArgs(
  val dispatcherName: String?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignatureFragmentArgs {
      bundle.classLoader = SignatureFragmentArgs::class.java.classLoader
      val __dispatcherName: String?
      if (bundle.containsKey("dispatcherName")) {
        __dispatcherName = bundle.getString("dispatcherName")
      } else {
        __dispatcherName = null
      }
      return SignatureFragmentArgs(__dispatcherName)
    }
  }
}
