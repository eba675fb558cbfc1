package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenratro.storage.entities.ParcelEntity
import com.fenratro.storage.entities.ParcelWithRelations
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ParcelDao : FenratroDao<ParcelEntity> {
    /**
     * The parcel whose id matches the code, with its child rows, or null when there is none.
     */
    @Transaction
    @Query("SELECT * FROM parcel WHERE id LIKE :parcelCode")
    abstract suspend fun getByCode(parcelCode: String): ParcelWithRelations?

    /**
     * Emits the parcel whose id matches the code, with its child rows, again after every change
     * to one of the tables it is read from.
     */
    @Transaction
    @Query("SELECT * FROM parcel WHERE id LIKE :parcelCode")
    abstract fun observeByCode(parcelCode: String): Flow<ParcelWithRelations?>

    /** Deletes the parcel; its child rows go with it (ON DELETE CASCADE). */
    @Query("DELETE FROM parcel WHERE id = :parcelCode")
    abstract suspend fun deleteByCode(parcelCode: String)

    @Query("DELETE FROM parcel")
    abstract suspend fun deleteAll()
}
