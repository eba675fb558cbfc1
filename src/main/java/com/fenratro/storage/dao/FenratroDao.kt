package com.fenratro.storage.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface FenratroDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(value: T)

    /**
     * Matches rows by primary key. If no row matches, nothing is written and no error is raised.
     */
    @Update
    suspend fun update(value: T)
}
