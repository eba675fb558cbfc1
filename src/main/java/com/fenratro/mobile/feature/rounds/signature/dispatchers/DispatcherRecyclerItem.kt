/*
 * Wraps a Dispatcher so the typed adapter can show it as a list row.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.fenratro.core.model.Dispatcher

data class DispatcherRecyclerItem(val dispatcher: Dispatcher): RecyclerItem {
    /**
     * Identity comes from dispatcher.id alone, so two items for the same dispatcher share an id
     * even if their other fields differ.
     */
    override val id get() = dispatcher.id
}
