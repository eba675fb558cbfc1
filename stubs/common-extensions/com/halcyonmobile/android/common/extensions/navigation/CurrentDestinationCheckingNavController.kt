// Stand-in for halcyon common-extensions (not served), written from the app's callers.
package com.halcyonmobile.android.common.extensions.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

/**
 * A NavController front that navigates only when the current destination can take the step: an
 * action id must be an action of the current destination (or a global one), a destination id must
 * be reachable from the current destination's graph. A repeated tap, whose first tap already left the screen, does nothing instead
 * of failing with "navigation destination is unknown".
 */
class CurrentDestinationCheckingNavController(private val navController: NavController) {

    val graph: NavGraph
        get() = navController.graph

    fun navigate(directions: NavDirections) {
        if (canNavigate(directions.actionId)) {
            navController.navigate(directions)
        }
    }

    fun navigate(resId: Int) {
        navigate(resId, null, null)
    }

    fun navigate(resId: Int, args: Bundle?) {
        navigate(resId, args, null)
    }

    fun navigate(resId: Int, args: Bundle?, navOptions: NavOptions?) {
        if (canNavigate(resId)) {
            navController.navigate(resId, args, navOptions)
        }
    }

    private fun canNavigate(resId: Int): Boolean {
        val current = navController.currentDestination ?: navController.graph
        // A destination is looked up as NavController does: from the graph holding the current one, then its parents.
        return current.getAction(resId) != null || ((current as? NavGraph) ?: current.parent)?.findNode(resId) != null
    }
}
