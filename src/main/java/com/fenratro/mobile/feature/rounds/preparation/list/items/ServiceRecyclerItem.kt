/*
 * Wraps one service entry of a parcel, plus an optional sequence number, as a list item whose id
 * is the service's id, read once at construction.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem

data class ServiceRecyclerItem(
    val parcelId: String,
    val serviceItem: TaskDetailListItem.ServiceItem,
    val sequence: Int?
) : RecyclerItem {

    val itemId: String = serviceItem.id

    override val id: String get() = itemId
}
