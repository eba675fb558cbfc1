/*
 * Implements the hub DAO: insert and update each run HubAction on a writable connection inside a
 * transaction. The delete, insert and update adapters are built once in the constructor and kept
 * in public fields for code that is handed this DAO.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.HubEntity;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HubDao_Impl extends HubDao {
  public final FenratroDatabase_Impl database;

  public final EntityInsertAdapter<HubEntity> insertAdapter;

  public final EntityDeleteOrUpdateAdapter<HubEntity> deleteAdapter;

  public final EntityDeleteOrUpdateAdapter<HubEntity> updateAdapter;

  public HubDao_Impl(final FenratroDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new HubDao_Impl$1();
    this.deleteAdapter = new HubDao_Impl$3();
    this.updateAdapter = new HubDao_Impl$4();
  }

  @Override
  public final Object insert(final HubEntity hub, final Continuation $completion) {
    // Insert passes selector 1 and update passes 0, the reverse of what
    // FailedReasonDescriptionDao_Impl, HubContactDao_Impl and ItemTypeDao_Impl pass for the same
    // operations.
    return DBUtil.performSuspending(database, false, true, new HubAction(this, hub, 1), $completion);
  }

  @Override
  public final Object update(final HubEntity hub, final Continuation $completion) {
    return DBUtil.performSuspending(database, false, true, new HubAction(this, hub, 0), $completion);
  }
}
