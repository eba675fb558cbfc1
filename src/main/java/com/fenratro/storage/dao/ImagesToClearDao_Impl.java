/*
 * Backs the image-cleanup queue with suspending calls. Adding and removing an entry both go
 * through ImagesToClearAction with selectors 0 and 1, each on a writable connection inside a
 * transaction, while the listing runs read-only.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.StorageQueryFunction;
import com.fenratro.storage.entities.ImagesToClearEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for images_to_clear: inserts and deletes go through its adapters, the list through the
 * shared storage query (StorageQueryFunction case 5).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ImagesToClearDao_Impl implements ImagesToClearDao {
  public final FenratroDatabase_Impl database;

  public final EntityInsertAdapter<ImagesToClearEntity> insertAdapter;

  public final EntityDeleteOrUpdateAdapter<ImagesToClearEntity> deleteAdapter;

  public ImagesToClearDao_Impl(final FenratroDatabase_Impl database) {
    this.database = database;
    // The adapters carry no fields, so the one pair built here serves every call.
    this.insertAdapter = new ImagesToClearDao_Impl$1();
    this.deleteAdapter = new ImagesToClearDao_Impl$2();
  }

  @Override
  public final Object addImageToClear(final ImagesToClearEntity image, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(database, false, true, new ImagesToClearAction(this, image, 0), $completion);
  }

  @Override
  public final Object getUploadedImages(final Continuation<? super List<ImagesToClearEntity>> $completion) {
    // The flags true, false ask for a read-only connection without a transaction; the cast hands
    // StorageQueryFunction to DBUtil as the connection block it expects.
    return DBUtil.performSuspending(database, true, false, (kotlin.jvm.functions.Function1) new StorageQueryFunction(5), $completion);
  }

  @Override
  public final Object deleteImageToClear(final ImagesToClearEntity image, final Continuation<? super Unit> $completion) {
    // The selector, 1 here against 0 in addImageToClear, is the only difference between the two
    // writes.
    return DBUtil.performSuspending(database, false, true, new ImagesToClearAction(this, image, 1), $completion);
  }
}
