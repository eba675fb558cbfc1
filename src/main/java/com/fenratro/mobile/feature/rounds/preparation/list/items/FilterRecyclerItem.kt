/*
 * Wraps one parcel-items filter option as a list entry whose id is its label resource number as
 * text, so options with the same label share an id.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.fenratro.mobile.feature.rounds.roundstep.list.FilterOption

/**
 * RecyclerItem wrapper for a [FilterOption.ParcelItemsFilterOption].
 */
data class FilterRecyclerItem(val filterOption: FilterOption.ParcelItemsFilterOption) : RecyclerItem {
    override val id: String get() = filterOption.labelRes.toString()
}
