/*
 * Pairs a parcel with the list of codes scanned for it during round creation.
 */
package com.fenratro.mobile.feature.rounds.create

import com.fenratro.core.model.Parcel

data class RoundTaskInPrepItem(val parcel: Parcel, val scannedCodes: List<String>)
