/*
 * Checks a role's privileges: whether it holds the received-to-arrived privilege, and whether it
 * holds more than one of five listed privileges.
 */
package com.fenratro.mobile.shared.extensions

import com.fenratro.api.models.Privilege
import com.fenratro.core.model.Role

fun Role.hasParcelArrivedPrivilege(): Boolean = privileges.contains(Privilege.PARCEL_MINUS_STATUS_PERIOD_RECEIVED_MINUS_TO_MINUS_ARRIVED)

/**
 * Only these five count, e.g. arrived plus dashboard gives 2 and true, while ship-from-store alone
 * gives 1 and false.
 */
fun Role.hasMultiplePrivileges(): Boolean {
    var privilegesCount = 0
    if (privileges.contains(Privilege.PARCEL_MINUS_STATUS_PERIOD_RECEIVED_MINUS_TO_MINUS_ARRIVED)) privilegesCount++
    if (privileges.contains(Privilege.PARCEL_MINUS_STATUS_PERIOD_DEPARTED_MINUS_TO_MINUS_DELIVERED)) privilegesCount++
    if (privileges.contains(Privilege.COLLECTION_MINUS_POINT_PERIOD_LIST)) privilegesCount++
    if (privileges.contains(Privilege.DASHBOARD_PERIOD_LIST)) privilegesCount++
    if (privileges.contains(Privilege.SHIP_FROM_STORE)) privilegesCount++
    return privilegesCount > 1
}
