package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.fenratro.storage.entities.ParcelEntity

@Dao
abstract class ParcelDao : FenratroDao<ParcelEntity> {
    /**
     * Removes every parcel row with this code. An unknown code deletes nothing and raises no
     * error.
     */
    @Query("DELETE FROM parcel WHERE code = :code")
    abstract suspend fun deleteByCode(code: String)
}
