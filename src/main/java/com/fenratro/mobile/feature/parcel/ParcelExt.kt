/*
 * Checks whether any driver delivery requirement flag is true; a missing or null flag counts as
 * unset.
 */
package com.fenratro.mobile.feature.parcel

import com.fenratro.core.model.Parcel

fun Parcel.hasAnyRequirementFlag() = listOf(
    requires?.delivery?.driver?.signature,
    requires?.delivery?.driver?.photo,
    requires?.delivery?.driver?.contactless
).any { it == true }
