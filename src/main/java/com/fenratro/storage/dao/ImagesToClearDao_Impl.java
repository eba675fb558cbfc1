package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.ImagesToClearEntity;

/**
 * DAO holding an insert adapter and a delete adapter for images_to_clear. It declares no methods
 * of its own here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ImagesToClearDao_Impl implements ImagesToClearDao {
  public final FenratroDatabase_Impl database;

  public final EntityInsertAdapter<ImagesToClearEntity> insertAdapter;

  public final EntityDeleteOrUpdateAdapter<ImagesToClearEntity> deleteAdapter;

  public ImagesToClearDao_Impl(final FenratroDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new ImagesToClearDao_Impl$1();
    this.deleteAdapter = new ImagesToClearDao_Impl$2();
  }
}
