/*
 * Defines local parcel storage: suspend calls to fetch, save, update and delete by id or all, plus
 * a Flow that observes one parcel and may emit null.
 */
package com.fenratro.core.repository.parcel

import com.fenratro.core.model.Parcel
import kotlinx.coroutines.flow.Flow

interface ParcelLocalSource {
    suspend fun fetchParcel(id: String): Parcel?

    fun observeParcel(id: String): Flow<Parcel?>

    suspend fun save(parcel: Parcel)

    suspend fun update(parcel: Parcel)

    suspend fun delete(id: String)

    suspend fun deleteAll()
}
