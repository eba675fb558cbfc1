package com.fenratro.storage.dao

import androidx.room.Dao

/**
 * Declares no methods and does not extend FenratroDao, so it offers neither insert nor update.
 */
@Dao
interface ImagesToClearDao
