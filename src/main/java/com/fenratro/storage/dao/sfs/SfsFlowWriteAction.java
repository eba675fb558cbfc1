/*
 * Carries one write request from SfsFlowDao_Impl into the connection-scoped block that
 * DBUtil.performSuspending runs, choosing the adapter by the integer tag passed to the
 * constructor.
 */
package com.fenratro.storage.dao.sfs;

import androidx.annotation.NonNull;
import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.sfs.SfsFlowEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs one write of the entity on a connection: 0 deletes, 1 inserts, any other value updates. */
public final class SfsFlowWriteAction implements Function1<SQLiteConnection, Object> {
  @NonNull
  public final SfsFlowDao_Impl dao;

  @NonNull
  public final SfsFlowEntity entity;

  public SfsFlowWriteAction(@NonNull final SfsFlowDao_Impl dao,
      @NonNull final SfsFlowEntity entity, final int id) {
    this.action = id;
    this.dao = dao;
    this.entity = entity;
  }

  /**
   * Insert and delete yield Unit, while the update branch returns the adapter's affected-row
   * count, which becomes the result of SfsFlowDao_Impl.update.
   */
  public Object invoke(@NonNull final SQLiteConnection _connection) {
    switch (action) {
      case 1: {
        dao.__insertAdapterOfSfsFlowEntity.insert(_connection, entity);
        return Unit.INSTANCE;
      }
      case 0: {
        dao.__deleteAdapterOfSfsFlowEntity.handle(_connection, entity);
        return Unit.INSTANCE;
      }
      default: {
        return dao.__updateAdapterOfSfsFlowEntity.handle(_connection, entity);
      }
    }
  }

  public final int action;
}
