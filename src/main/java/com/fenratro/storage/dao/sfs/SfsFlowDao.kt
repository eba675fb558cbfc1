package com.fenratro.storage.dao.sfs

import androidx.room.Dao
import com.fenratro.storage.dao.FenratroDao
import com.fenratro.storage.entities.sfs.SfsFlowEntity

/**
 * Room generates the implementation; all operations come from FenratroDao for SfsFlowEntity.
 */
@Dao
abstract class SfsFlowDao : FenratroDao<SfsFlowEntity>
