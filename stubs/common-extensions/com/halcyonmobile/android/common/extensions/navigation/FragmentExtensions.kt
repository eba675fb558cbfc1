// Stand-in for halcyon common-extensions (not served), written from the app's callers.
package com.halcyonmobile.android.common.extensions.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, wrapped so that it navigates only from where it can. */
fun Fragment.currentDestinationCheckingNavController(): CurrentDestinationCheckingNavController =
    CurrentDestinationCheckingNavController(findNavController())

fun Fragment.findSafeNavController(): CurrentDestinationCheckingNavController =
    currentDestinationCheckingNavController()

fun Fragment.findNavControllerAsDestinationChecking(): CurrentDestinationCheckingNavController =
    currentDestinationCheckingNavController()

/** The name the app's merged code calls it by (Java: FragmentExtensionsKt.a(fragment)). */
fun Fragment.a(): CurrentDestinationCheckingNavController = currentDestinationCheckingNavController()
