/*
 * Sets the drawer lock and toolbar navigation on each destination change, based on whether the
 * view model says the side navigation should show.
 */
package com.fenratro.mobile.feature

import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.fenratro.api.models.Scope
import com.fenratro.mobile.R

internal suspend fun HomeActivity.updateDrawerLockMode(
    destination: NavDestination,
    navHostFragment: NavHostFragment,
    navController: NavHostController
) {
    val drawerLayout = binding.drawerLayout
    // A null answer counts as false, so the drawer stays locked closed.
    val active = viewModel.shouldShowSideNavigation() ?: false

    if (active) {
        // Posted to the root view's handler so it runs after the current change; if the view has
        // no handler, nothing is posted.
        binding.root.handler?.post(
            HomeToolbarNavigator(
                navController,
                navHostFragment,
                this
            )
        )
        // parcelScannerFragment selects DISPATCHER and every other destination selects DRIVER;
        // when the drawer is inactive, the scope keeps its previous value.
        metadataScopeUtil.scope = if (destination.id == R.id.parcelScannerFragment)
            Scope.DISPATCHER
        else
            Scope.DRIVER
    }

    drawerLayout.setDrawerLockMode(
        if (active) DrawerLayout.LOCK_MODE_UNLOCKED
        else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
    )
}
