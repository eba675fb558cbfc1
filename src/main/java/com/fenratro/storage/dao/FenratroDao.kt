package com.fenratro.storage.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface FenratroDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(value: T)

    /**
     * Matches rows by primary key and returns the number of rows changed. If no row matches,
     * nothing is written, no error is raised and 0 is returned.
     */
    @Update
    suspend fun update(value: T): Int
}
