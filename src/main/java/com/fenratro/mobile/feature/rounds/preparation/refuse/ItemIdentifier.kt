/*
 * Parcelable key that names one item by its parcel id together with its item id.
 */
package com.fenratro.mobile.feature.rounds.preparation.refuse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemIdentifier(
    val parcelId: String,
    val itemId: String
) : Parcelable
