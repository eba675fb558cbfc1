/*
 * Holds the list of parcels that make up a dispatch's tasks.
 */
package com.fenratro.core.model

import java.util.ArrayList

data class Dispatch(
    val tasks: List<Parcel>,
)
