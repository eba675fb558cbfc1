/*
 * Sends the user to a start destination chosen from their role's privileges, or hands off to
 * ShipFromStoreActivity when they hold SHIP_FROM_STORE. The branches are checked in order, so the
 * first one that matches decides the destination. Every path except the activity hand-off ends in
 * one navigate call, which can clear the whole back stack.
 */
package com.fenratro.mobile.shared.util

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.navOptions
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.api.models.Privilege
import com.fenratro.core.model.User
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.sfs.ShipFromStoreActivity
import com.fenratro.mobile.shared.extensions.hasMultiplePrivileges
import com.fenratro.mobile.shared.extensions.hasParcelArrivedPrivilege
import com.fenratro.mobile.shared.extensions.showSnackBar

fun Fragment.navigateByRole(user: User, isBackStackClear: Boolean) {
    // A user with several privileges goes to the choice screen only when SHIP_FROM_STORE is not
    // among them. Otherwise SHIP_FROM_STORE takes precedence over the single-privilege cases
    // below.
    val destination = when {
        user.role.hasMultiplePrivileges() &&
            !user.role.privileges.contains(Privilege.SHIP_FROM_STORE) -> R.id.choiceFragment
        user.role.privileges.contains(Privilege.SHIP_FROM_STORE) -> {
            // Finishes the current activity and starts the ship-from-store one, then returns so no
            // navigate call happens.
            activity?.finish()
            startActivity(Intent(requireContext(), ShipFromStoreActivity::class.java))
            return
        }
        user.role.privileges.contains(Privilege.PARCEL_MINUS_STATUS_PERIOD_DEPARTED_MINUS_TO_MINUS_DELIVERED) ->
            R.id.driver
        user.role.hasParcelArrivedPrivilege() -> R.id.dispatcher
        user.role.privileges.contains(Privilege.COLLECTION_MINUS_POINT_PERIOD_LIST) ->
            R.id.task_list
        else -> {
            // The snackbar is shown on the parent fragment, and navigation to the profile still
            // follows.
            requireParentFragment().showSnackBar(
                "User role not yet supported. Redirecting to Profile"
            )
            R.id.profile
        }
    }
    a().navigate(
        destination,
        Bundle(0),
        navOptions {
            // When the flag is set, popping up to the graph's own id inclusively removes every
            // existing entry, so back does not return to earlier screens.
            if (isBackStackClear) popUpTo(a().graph.id) { inclusive = true }
        }
    )
}
