/*
 * Fetches the item types for a source from the ship-from-store API and turns each into an
 * SfsGenericItem that carries only its id and name.
 */
package com.fenratro.core.repository.sfs

import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.core.mappers.sfs.getitems.SfsGenericItemsMapper
import com.fenratro.core.model.sfs.SfsGenericItem

class SfsGetItemsRemoteSource(
    private val shipFromStoreApi: ShipFromStoreApi,
    mapper: SfsGenericItemsMapper,
) {

    suspend fun getItems(source: String): List<SfsGenericItem> {
        val itemList = shipFromStoreApi.getSnakeItems(source)
        return itemList.itemTypes.map { SfsGenericItem(it.id, it.name) }
    }
}
